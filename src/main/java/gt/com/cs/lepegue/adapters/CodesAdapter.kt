/*
 * Binds each CodeInfo to one row, showing its codigo and, only when usado is non-null, its
 * usuario.
 */
package gt.com.cs.lepegue.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.databinding.ItemCodeBinding
import gt.com.cs.lepegue.structures.CodeInfo

/**
 * Lists a pool's codes; a used code also names the user who used it.
 */
class CodesAdapter(private val mList: List<CodeInfo>) : RecyclerView.Adapter<CodesAdapter.ViewHolder>()
{
    inner class ViewHolder(val binding: ItemCodeBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(ItemCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val info: CodeInfo = mList[position]
        holder.binding.txtCode.text = info.codigo
        // The blank branch must assign text because holders are reused; without it, a row for an
        // unused code could keep the user text of an earlier row.
        holder.binding.txtUser.text = if (info.usado != null) info.usuario else ""
    }
}
