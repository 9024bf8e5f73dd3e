/*
 * Shows a fixed list of prizes in a RecyclerView, one inflated prize row per entry. The list is
 * taken once in the constructor and never changed here, so the row count is always its size.
 */
package gt.com.cs.lepegue.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.databinding.ItemPrizeBinding
import gt.com.cs.lepegue.structures.PrizeInfo

class PrizeAdapter(private val mList: List<PrizeInfo>) : RecyclerView.Adapter<PrizeAdapter.ViewHolder>()
{
    inner class ViewHolder(val binding: ItemPrizeBinding): RecyclerView.ViewHolder(binding.root)
    {

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding: ItemPrizeBinding = ItemPrizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val info: PrizeInfo = mList[position]
        // The place shown is one-based: the row at position 0 reads 1, and position 2 reads 3.
        holder.binding.txtPosition.text = (position + 1).toString()
        holder.binding.txtPrize.text = info.nombre
    }
}
