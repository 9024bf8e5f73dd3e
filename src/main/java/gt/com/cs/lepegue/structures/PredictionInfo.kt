/*
 * Unlike MatchInfo, both marcador fields are non-null Strings defaulting empty.
 */
package gt.com.cs.lepegue.structures

class PredictionInfo {
    val partidoid: Int = 0

    val nombre: String = ""

    val marcadorlocal: String = ""

    val marcadorvisitante: String = ""

    val puntos: Int = 0
}
