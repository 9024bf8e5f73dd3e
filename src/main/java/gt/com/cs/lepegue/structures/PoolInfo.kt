/*
 * Holds a quiniela's ids, Int flags and nullable banner strings, plus four objects of the nested
 * classes below.
 */
package gt.com.cs.lepegue.structures

class PoolInfo {
    val quinielaid: Int = 0

    val nombre: String = ""

    val banner: String? = null

    val banner2: String? = null

    /**
     * Nullable String here, while SponsorInfo.patrocinadorid below is an Int.
     */
    val patrocinadorid: String? = null

    val activa: Int = 0

    val torneoid: Int = 0

    val tipoquinielaid: Int = 0

    val created_by: String = ""

    val banner_full: String? = null

    val banner2_full: String? = null

    val requiere_perfil_completo: Int = 0

    val codigopostpago: String = ""

    // Extras

    val patrocinador: SponsorInfo = SponsorInfo()

    val tipo: TypeInfo = TypeInfo()

    val torneo: TournamentInfo = TournamentInfo()

    /**
     * Each nested field has a non-null type and an instance default, so readers need no null
     * check.
     */
    val participantes_group: ParticipantsInfo = ParticipantsInfo()

    // sub classes
    class SponsorInfo {
        val patrocinadorid: Int = 0

        val nombre: String = ""

        val logo: String = ""
    }

    class TypeInfo {
        val tipoquinielaid: Int = 0

        val nombre: String = ""

        val orden: Int = 0
    }

    /**
     * Here partidos is an Int, not a list as in PredictionModel.
     */
    class TournamentInfo {
        val torneoid: Int = 0

        val partidos: Int = 0
    }

    /**
     * Repeats quinielaid alongside the outer class's own quinielaid field.
     */
    class ParticipantsInfo {
        val quinielaid: Int = 0

        val cuantos: Int = 0
    }
}
