/*
 * Holds a read-only list of PredictionInfo entries, empty by default.
 */
package gt.com.cs.lepegue.models

import gt.com.cs.lepegue.structures.PredictionInfo

class AllPredictionModel {
    val predicciones: List<PredictionInfo> = ArrayList()
}
