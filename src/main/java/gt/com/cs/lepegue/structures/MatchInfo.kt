package gt.com.cs.lepegue.structures

class MatchInfo {
    val partidoid: Int = 0

    val fecha: String = ""

    val local: TeamInfo? = null

    val visitante: TeamInfo? = null

    val localid: Int = 0

    val visitanteid: Int = 0

    val marcadorlocal: String? = null

    val marcadorvisitante: String? = null

    val grupo: String = ""

    val grupoid: Int = 0

    val bloqueado: Int = 0

    val puntos: Int = 0

    val dia: String = ""

    val hora: String = ""

    // extra
    var groupName: String = ""
    var showProgressBar: Boolean = false // set while a score update is pending
    var habilitado: Int = 0
    var homeScore: String = ""
    var homeScoreTemp: String = "" // pending value, copied to homeScore once the update succeeds
    var awayScore: String = ""
    var awayScoreTemp: String = "" // pending value, copied to awayScore once the update succeeds

    fun needUpdate(): Boolean {
        // True only when both pending scores are filled in and at least one differs from the
        // stored score; the flag is set as a side effect. Example: stored 1-0 and pending 1-2
        // gives true, while pending 1 with an empty away score gives false.
        showProgressBar = (homeScoreTemp.isNotEmpty() && awayScoreTemp.isNotEmpty()) && (homeScoreTemp != homeScore || awayScoreTemp != awayScore)
        return showProgressBar
    }

    /**
     * On success the pending scores become the stored ones. On failure the match is marked not
     * enabled and the pending scores revert, so needUpdate then returns false. The progress flag
     * is cleared in both cases.
     */
    fun onUpdated(isEnabled: Boolean = true) {
        if (isEnabled) {
            homeScore = homeScoreTemp
            awayScore = awayScoreTemp
        } else {
            habilitado = 0
            homeScoreTemp = homeScore
            awayScoreTemp = awayScore
        }
        showProgressBar = false
    }
}
