/*
 * Lists the user's pools and opens the one tapped. Rows whose tipo.orden is 0 show only the pool's
 * banner image when banner_full is set, and other rows show layoutPrivate with the pool's name. A
 * tap stores that UserPoolInfo in the global gUserPoolInfo, which MatchAdapter later reads for
 * usuarioquinielaid, then navigates to ProfileActivity when a complete profile is required and no
 * phone number is stored, or to PoolMainActivity otherwise.
 */
package gt.com.cs.lepegue.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.activities.PoolMainActivity
import gt.com.cs.lepegue.activities.ProfileActivity
import gt.com.cs.lepegue.databinding.ItemPoolBinding
import gt.com.cs.lepegue.global.PAPER_MY_INFO
import gt.com.cs.lepegue.global.TOASTY_INFO
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.showImage
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.structures.UserInfo
import gt.com.cs.lepegue.structures.UserPoolInfo

class PoolAdapter(private val list: List<UserPoolInfo>) : RecyclerView.Adapter<PoolAdapter.ViewHolder?>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPoolBinding.inflate(
                LayoutInflater.from(
                    parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        // Hidden first so a recycled row never keeps an old banner; an orden 0 pool with a null
        // banner_full ends up showing neither the image nor layoutPrivate.
        holder.binding.imgPool.visibility = View.GONE
        if (item.quiniela.tipo.orden == 0) {
            holder.binding.layoutPrivate.visibility = View.GONE
            val bannerFull = item.quiniela.banner_full
            if (bannerFull != null) {
                holder.binding.imgPool.visibility = View.VISIBLE
                showImage(context, holder.binding.imgPool, bannerFull)
            }
        } else {
            holder.binding.layoutPrivate.visibility = View.VISIBLE
            holder.binding.txtName.text = item.quiniela.nombre
        }
        holder.binding.layoutHolder.setOnClickListener {
            // The stored profile is read at tap time, with a fresh UserInfo passed as the fallback
            // when nothing is stored.
            val info = paperRead(PAPER_MY_INFO, UserInfo())
            // Assigned before the check, so the global holds this row's pool whichever screen is
            // opened next.
            gUserPoolInfo = item
            // Pools requiring a complete profile need a phone number first
            if (gUserPoolInfo.quiniela.requiere_perfil_completo == 1 && info.celular.isNullOrEmpty()) {
                showToasty(context, "Falta celular", TOASTY_INFO)
                gotoActivity(context, ProfileActivity::class.java)
            } else {
                gotoActivity(context, PoolMainActivity::class.java)
            }
        }
    }

    inner class ViewHolder(val binding: ItemPoolBinding) : RecyclerView.ViewHolder(binding.root)
}
