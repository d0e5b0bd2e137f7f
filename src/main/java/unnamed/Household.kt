/*
 * Defines immutable records for a household and, per pet, its details, members, care tasks, care
 * history, rota, ticks, weights and invite. Changes build new values with copy, as withPets does
 * for the pet list, so a Household already handed out does not change under its reader. Dates are
 * LocalDate values, and rota times are LocalTime values.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalTime

/** A household as PetData reads it from and writes it to JSON: the signed-in user and the pets. */
data class Household(@JvmField val userId: Int, @JvmField val pets: List<Pet>) {
    /**
     * Keeps userId and swaps only the pet list; HouseholdUpdate uses it to add a pet while keeping
     * the signed-in user.
     */
    companion object {
        @JvmStatic
        fun withPets(household: Household, pets: List<Pet>) = household.copy(pets = pets)
    }
}

/**
 * One pet as the signed-in user sees it. role is that user's role on the pet, and isEditable
 * compares it exactly, so any other text, or the same word in different case, cannot edit.
 */
data class Pet(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val species: String,
    @JvmField val breed: String?,
    @JvmField val sex: String,
    @JvmField val neutered: Boolean,
    @JvmField val birthday: LocalDate?,
    @JvmField val chip: String?,
    @JvmField val passport: String?,
    @JvmField val insurance: String?,
    @JvmField val vet: String?,
    @JvmField val vetPhone: String?,
    @JvmField val food: String?,
    @JvmField val notes: String?,
    @JvmField val photo: Long?,
    @JvmField val role: String,
    @JvmField val until: LocalDate?,
    @JvmField val members: List<Member>,
    @JvmField val care: List<CareTask>,
    @JvmField val history: List<CareRecord>,
    @JvmField val rota: List<RotaTask>,
    @JvmField val ticks: List<TickEntry>,
    @JvmField val weights: List<Weight>,
    @JvmField val invite: Invite?,
) {
    /** Whether the signed-in user may change the pet's tasks: its owner may. */
    fun isEditable() = role == "owner"
}

/**
 * A user who shares the pet, with their name, their role and an optional until day.
 */
data class Member(
    @JvmField val userId: Int,
    @JvmField val name: String,
    @JvmField val role: String,
    @JvmField val until: LocalDate?,
)

/**
 * everyDays follows CareKind's interval in days and is null where there is none; dueOn and
 * lastDoneOn may be null.
 */
data class CareTask(
    @JvmField val id: Int,
    @JvmField val kind: String,
    @JvmField val title: String,
    @JvmField val dueOn: LocalDate?,
    @JvmField val everyDays: Int?,
    @JvmField val notes: String?,
    @JvmField val lastDoneOn: LocalDate?,
)

/**
 * One completion of a care task on doneOn, which is always set, with an optional note and an
 * optional by.
 */
data class CareRecord(
    @JvmField val id: Int,
    @JvmField val careId: Int,
    @JvmField val doneOn: LocalDate,
    @JvmField val note: String?,
    @JvmField val by: String?,
)

/** A rota task; weekdays run from Monday = 0 to Sunday = 6. */
data class RotaTask(
    @JvmField val id: Int,
    @JvmField val kind: String,
    @JvmField val title: String,
    @JvmField val time: LocalTime,
    @JvmField val weekdays: Set<Int>,
    @JvmField val assignee: String?,
    @JvmField val assigneeUserId: Int?,
    @JvmField val assigneeFamilyMember: Int?,
)

/** A rota task ticked off on one day. */
data class TickEntry(@JvmField val taskId: Int, @JvmField val day: LocalDate, @JvmField val by: String?)

/**
 * An invite's code with an optional until day; a pet holds at most one.
 */
data class Invite(@JvmField val code: String, @JvmField val until: LocalDate?)

/** A key and its emoji: the species, and the rota kinds. */
data class SpeciesOption(@JvmField val key: String, @JvmField val emoji: String)

/** A care kind with its usual interval in days, null where there is none. */
data class CareKind(@JvmField val key: String, @JvmField val emoji: String, @JvmField val everyDays: Int?)

/**
 * An age in whole years and months.
 */
data class Age(@JvmField val years: Int, @JvmField val months: Int)

/** A care task that is due, with its pet. */
data class DueCare(@JvmField val pet: Pet, @JvmField val task: CareTask)
