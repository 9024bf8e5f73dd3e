/*
 * Minimal pair of an Int precioid and a String nombre.
 */
package gt.com.cs.lepegue.structures

class PrizeInfo {
    val precioid: Int = 0

    val nombre: String = ""
}
