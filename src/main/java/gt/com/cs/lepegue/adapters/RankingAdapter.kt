/*
 * Lists ranking entries in a RecyclerView and highlights the current user's row. setList takes
 * both the entries and that user's id, replaces the adapter's own copy and redraws every row.
 * onBindViewHolder then compares each entry's user_id with the stored id to pick colors, and fills
 * in photo, rank, name and points.
 */
package gt.com.cs.lepegue.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ItemRankingBinding
import gt.com.cs.lepegue.global.showImage
import gt.com.cs.lepegue.structures.RankingInfo

class RankingAdapter : RecyclerView.Adapter<RankingAdapter.ViewHolder>()
{
    inner class ViewHolder(val binding: ItemRankingBinding): RecyclerView.ViewHolder(binding.root)
    {

    }

    /**
     * Id of the row to highlight. It is -1 until setList is first called, so no row matches unless
     * an entry has user_id -1.
     */
    private var mUserId: Int = -1
    private val mList: ArrayList<RankingInfo> = ArrayList()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding: ItemRankingBinding = ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val context: Context = holder.itemView.context
        val info: RankingInfo = mList[position]

        // Colors are set on every bind in both branches because recycled holders keep their last
        // values. The matching row gets the primary background with white text, and every other
        // row gets white with black text.
        holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, if (info.user_id == mUserId) R.color.colorPrimary else R.color.white_color))
        holder.binding.txtRank.setTextColor(ContextCompat.getColor(context, if (info.user_id == mUserId) R.color.white_color else R.color.black_color))
        holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, if (info.user_id == mUserId) R.color.white_color else R.color.black_color))
        holder.binding.txtPoint.setTextColor(ContextCompat.getColor(context, if (info.user_id == mUserId) R.color.white_color else R.color.black_color))

        // A null or empty image falls back to the bundled user icon.
        if (info.usuario.image.isNullOrEmpty())
        {
            showImage(context, holder.binding.imgPhoto, R.drawable.ic_user)
        }
        else
        {
            showImage(context, holder.binding.imgPhoto, info.usuario.image)
        }
        holder.binding.txtRank.text = "${info.rank}"
        holder.binding.txtUserName.text = info.usuario.name
        holder.binding.txtPoint.text = "${info.puntos}"
    }

    fun setList(list: List<RankingInfo>, userId: Int)
    {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not show until setList runs again.
        mList.clear()
        mList.addAll(list)
        mUserId = userId
        notifyDataSetChanged()
    }
}
