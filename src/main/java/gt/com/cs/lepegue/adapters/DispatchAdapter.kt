/*
 * Shows a fixed set of intro pages built from three parallel resource arrays, with the continue
 * button shown only on the last page.
 */
package gt.com.cs.lepegue.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ItemDispatchBinding

/**
 * The intro pages; the continue button of the last one calls onContinue.
 */
class DispatchAdapter(private val onContinue: () -> Unit) : RecyclerView.Adapter<DispatchAdapter.ViewHolder>()
{
    inner class ViewHolder(val binding: ItemDispatchBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * All three arrays are read at the same position. getItemCount uses mTitles, so the other two
     * arrays must be at least as long.
     */
    private val mTitles = intArrayOf(R.string.splash_title0, R.string.splash_title1, R.string.splash_title2)
    private val mDescriptions = intArrayOf(R.string.splash_desc0, R.string.splash_desc1, R.string.splash_desc2)
    private val mImages = intArrayOf(R.drawable.miraflores_splash0, R.drawable.miraflores_splash1, R.drawable.miraflores_splash2)

    override fun getItemCount(): Int {
        return mTitles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(ItemDispatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        holder.binding.txtTitle.setText(mTitles[position])
        holder.binding.txtDescription.setText(mDescriptions[position])
        holder.binding.imgPhoto.setImageResource(mImages[position])
        // With three pages, itemCount - 1 is 2, so only position 2 shows the button; INVISIBLE
        // keeps the button's space, so every page has the same layout.
        holder.binding.btnContinue.visibility = if (position == itemCount - 1) View.VISIBLE else View.INVISIBLE
        // Set on every bind, but it can only be tapped where the button is visible.
        holder.binding.btnContinue.setOnClickListener { onContinue() }
    }
}
