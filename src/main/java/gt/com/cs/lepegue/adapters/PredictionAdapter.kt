/*
 * Shows PredictionInfo entries as read-only rows, each with the user's name, the predicted score
 * and the points it earned. Nothing is edited or sent from here; each bind only copies fields into
 * the row's views.
 */
package gt.com.cs.lepegue.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ItemPredictionBinding
import gt.com.cs.lepegue.structures.PredictionInfo

class PredictionAdapter(private val list: List<PredictionInfo>) : RecyclerView.Adapter<PredictionAdapter.ViewHolder?>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemPredictionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = list[position]
        holder.binding.txtPoint.text = "${item.puntos} pts."
        // Same thresholds as MatchAdapter: 3 or more points is green, exactly 1 is yellow, and 0
        // or 2 is red.
        if (item.puntos >= 3) {
            holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
        } else if (item.puntos == 1) {
            holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.yellow_color)
        } else {
            holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red_color)
        }
        holder.binding.txtUserName.text = item.nombre
        // The two scores are printed as given, so 2 and 1 give "2 - 1".
        holder.binding.txtScore.text = "${item.marcadorlocal} - ${item.marcadorvisitante}"
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can set its views directly.
     */
    inner class ViewHolder(
        val binding: ItemPredictionBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
