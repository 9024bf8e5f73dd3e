/*
 * Pairs nested MatchInfo lists with PredictionInfo entries keyed by String.
 */
package gt.com.cs.lepegue.models

import gt.com.cs.lepegue.structures.MatchInfo
import gt.com.cs.lepegue.structures.PredictionInfo

class PredictionModel {
    val partidos: List<List<MatchInfo>> = ArrayList()

    /**
     * The map is mutable even though the reference is read-only.
     */
    val predicciones: HashMap<String, PredictionInfo> = HashMap()
}
