/*
 * Binds a list of MatchInfo records to match rows in a RecyclerView and lets the user pick score
 * predictions. A record is a group header when groupName is non-empty. Otherwise it is a match row
 * whose look depends on habilitado: 0 shows the official score and points and opens
 * PredictionsDialogFragment on tap, and any other value turns the two score fields into pickers. A
 * pick in showScorePopup writes homeScoreTemp or awayScoreTemp into the list, and
 * updatePredictionTask sends both values to the server when needUpdate() returns true. Each change
 * ends in notifyItemChanged, so onBindViewHolder redraws the row from the edited record.
 */
package gt.com.cs.lepegue.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ItemMatchBinding
import gt.com.cs.lepegue.dialogfragments.PredictionsDialogFragment
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showImage
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.structures.MatchInfo
import gt.com.cs.lepegue.structures.PredictionInfo
import gt.com.cs.lepegue.structures.TeamInfo
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the caller's list reference, and the popup and network callbacks change its MatchInfo
 * objects in place, so anything else holding those objects sees the new scores.
 */
class MatchAdapter(
    private val list: List<MatchInfo>,
) : RecyclerView.Adapter<MatchAdapter.ViewHolder?>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemMatchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Visibility, enablement and colours are set in each branch because a recycled holder keeps
     * whatever the previous row left on its views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = list[position]
        // The progress bar is driven by the record alone, so it is set the same way for headers
        // and match rows.
        holder.binding.progressBar.visibility = if (item.showProgressBar) View.VISIBLE else View.GONE
        if (item.groupName.isNotEmpty()) {
            holder.binding.txtGroup.text = item.groupName
            holder.binding.txtGroup.visibility = View.VISIBLE
            holder.binding.layoutHolder.visibility = View.GONE
        } else {
            // Server dates are in UTC
            val dfrServer = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.'000000Z'")
            // The pattern expects a six-zero fraction followed by a literal Z, so a value ending
            // in T16:00:00.000000Z parses as 16:00 UTC; a string in any other shape makes parse
            // throw ParseException.
            dfrServer.timeZone = TimeZone.getTimeZone("GMT")
            val start = dfrServer.parse(item.fecha)
            // tfrHour and dfrDate have no zone set, so they print in the device's default zone:
            // 16:00 UTC shows as 10:00 on a device at UTC-6, and the day shown by dfrDate can
            // shift too.
            val tfrHour = SimpleDateFormat("HH:mm")
            val dfrDate = SimpleDateFormat("dd/MM")
            println(start.toString())
            holder.binding.txtGroup.visibility = View.GONE
            holder.binding.layoutHolder.visibility = View.VISIBLE
            // With habilitado 0 the whole row is the enabled click target and the score fields are
            // disabled; any other value reverses this so only the two score fields take taps.
            if (item.habilitado == 0) {
                holder.binding.txtPoint.visibility = View.VISIBLE
                holder.binding.txtMarkerScore.visibility = View.VISIBLE
                holder.binding.layoutHolder.isEnabled = true
                holder.binding.txtHomeScore.isEnabled = false
                holder.binding.txtAwayScore.isEnabled = false
            } else {
                holder.binding.txtPoint.visibility = View.GONE
                holder.binding.txtMarkerScore.visibility = View.GONE
                holder.binding.layoutHolder.isEnabled = false
                holder.binding.txtHomeScore.isEnabled = true
                holder.binding.txtAwayScore.isEnabled = true
            }
            // A null team or an empty bandera falls back to the unknown flag through getFlagPath.
            showImage(
                context, holder.binding.imgHomeFlag,
                getFlagPath(item.local)
            )
            showImage(
                context, holder.binding.imgAwayFlag,
                getFlagPath(item.visitante)
            )
            holder.binding.txtDate.text = dfrDate.format(start)
            holder.binding.txtTime.text = tfrHour.format(start)
            holder.binding.txtHomeName.text = item.local?.nombrecorto ?: "Pendiente"
            holder.binding.txtAwayName.text = item.visitante?.nombrecorto ?: "Pendiente"
            // These fields show the pending picks written by showScorePopup, not the server's
            // official score.
            holder.binding.txtHomeScore.text = item.homeScoreTemp
            holder.binding.txtAwayScore.text = item.awayScoreTemp
            // The official score shows only when both sides are non-null and non-empty, so "2"
            // with a null away score gives an empty text.
            holder.binding.txtMarkerScore.text = if (item.marcadorlocal.isNullOrEmpty().not()
                && item.marcadorvisitante.isNullOrEmpty().not()) {
                "${item.marcadorlocal} - ${item.marcadorvisitante}"
            } else {
                ""
            }
            if (item.habilitado == 0) {
                holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.main_bg_color))
                holder.binding.txtPoint.text = "${item.puntos} pts."
                // Thresholds: 3 or more is green, exactly 1 is yellow, and anything else,
                // including 0 and 2, is red.
                if (item.puntos >= 3) {
                    holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
                } else if (item.puntos == 1) {
                    holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.yellow_color)
                } else {
                    holder.binding.txtPoint.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red_color)
                }
                holder.binding.txtHomeScore.setTextColor(ContextCompat.getColor(context, R.color.black_color))
                holder.binding.txtAwayScore.setTextColor(ContextCompat.getColor(context, R.color.black_color))
                holder.binding.imgNext.visibility = View.VISIBLE
                // The row's context must be an AppCompatActivity, or the cast throws
                // ClassCastException; the dialog receives the match's partidoid.
                holder.binding.layoutHolder.setOnClickListener {
                    val fragment = PredictionsDialogFragment(item.partidoid)
                    fragment.show((context as AppCompatActivity).supportFragmentManager,
                        fragment.tag)
                }
            } else {
                holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color))
                holder.binding.txtHomeScore.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.binding.txtAwayScore.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.binding.imgNext.visibility = View.INVISIBLE
                // The position captured at bind time is passed on, and showScorePopup checks it
                // against the list bounds before using it.
                holder.binding.txtHomeScore.setOnClickListener {
                    showScorePopup(context, it, position)
                }
                // The away flag tells the popup to write awayScoreTemp instead of homeScoreTemp.
                holder.binding.txtAwayScore.setOnClickListener {
                    showScorePopup(context, it, position, true)
                }
            }
        }
    }

    private fun getFlagPath(teamInfo: TeamInfo?): Uri {
        return if (teamInfo?.bandera.isNullOrEmpty())
            Uri.parse("file:///android_asset/flags/unknown.png")
        else
            Uri.parse("file:///android_asset/flags/${teamInfo?.bandera}.png")
    }

    /**
     * Offers the scores 0 to 9 in a popup anchored on the tapped score field and applies the pick
     * to the record at index.
     */
    private fun showScorePopup(context: Context, view: View, index: Int, away: Boolean = false) {
        if (index < 0 || index >= list.size) return
        val popupMenu = PopupMenu(context, view)
        // Menu item ids are the scores 0..9
        for (score in 0 until 10) {
            // The order argument equals the score, so the items are listed in ascending order, and
            // the handler turns itemId straight back into the picked text.
            popupMenu.menu.add(0, score, score, score.toString())
        }
        popupMenu.setOnMenuItemClickListener {
            val pickedScore = it.itemId.toString()
            if (away) {
                list[index].awayScoreTemp = pickedScore
            } else {
                list[index].homeScoreTemp = pickedScore
            }
            // The request goes out only when needUpdate() returns true, but the row is redrawn
            // either way so the new digit appears at once.
            if (list[index].needUpdate()) {
                updatePredictionTask(context, index)
            }
            notifyItemChanged(index)
            // Returning false reports the click as not consumed by this listener.
            false
        }
        popupMenu.show()
    }

    /**
     * Sends the record's current picks to the server and, when the reply arrives, updates that
     * record and redraws its row.
     */
    private fun updatePredictionTask(context: Context, index: Int) {
        // With no connection nothing is sent, and the picks stay only in the local record.
        if (isNoInternet(context)) return
        val input = HashMap<String, Any>()
        // gUserPoolInfo is the pool chosen in PoolAdapter before this screen's rows existed.
        input["usuarioquinielaid"] = gUserPoolInfo.usuarioquinielaid
        input["partidoid"] = list[index].partidoid
        input["marcadorlocal"] = list[index].homeScoreTemp
        input["marcadorvisitante"] = list[index].awayScoreTemp
        // enqueue runs the call asynchronously; both callbacks use the index captured here to find
        // the record again.
        RetrofitClientInstance.getInstance()
            .updatePrediction(input)
            .enqueue(object : Callback<PredictionInfo> {
                override fun onResponse(
                    call: Call<PredictionInfo>,
                    response: Response<PredictionInfo>
                ) {
                    // Success calls onUpdated(), a 400 reply calls onUpdated(false), and any other
                    // error code only shows the error, leaving the record's update state as it
                    // was.
                    if (response.isSuccessful) {
                        list[index].onUpdated()
                    } else if (response.code() == 400) {
                        list[index].onUpdated(false)
                    } else {
                        showResponseError(context, response)
                    }
                    // The progress bar is cleared and the row redrawn whatever the outcome.
                    list[index].showProgressBar = false
                    notifyItemChanged(index)
                }

                override fun onFailure(call: Call<PredictionInfo>, t: Throwable) {
                    // Falls back to the generic string when the throwable carries no message.
                    showToasty(context,
                        t.localizedMessage
                            ?: context.getString(R.string.unexpected_server_error),
                        TOASTY_ERROR)
                    // The same cleanup as in onResponse, so a failed call also leaves the row
                    // without a spinner.
                    list[index].showProgressBar = false
                    notifyItemChanged(index)
                }
            })
    }

    /**
     * Holds the inflated row binding so each bind reaches its views without lookups.
     */
    inner class ViewHolder(
        val binding: ItemMatchBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
