package unnamed

import java.time.LocalDate

/** A pet with only the given fields set. */
fun pet(id: Int, name: String, care: List<CareTask> = emptyList(), until: LocalDate? = null, species: String = "dog") =
    Pet(id, name, species, null, "unknown", false, null, null, null, null, null, null, null, null, null, "owner", until,
        emptyList(), care, emptyList(), emptyList(), emptyList(), emptyList(), null)
