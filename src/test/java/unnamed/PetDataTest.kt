/*
 * Checks the household helpers in PetData without Android: writing and reading a Household as
 * JSON, the id counter, pet and task ordering, field parsers and text formatters, and the value
 * classes' equality. Most tests pass a pet JSON fragment through read and inspect the parsed pets.
 * Reading is lenient: a bad entry is dropped rather than failing the whole household. All tests
 * share one fixed day, so due and weekday results never depend on the clock.
 */
package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime

class PetDataTest {
    /**
     * Fixed reference day for due dates, ages and weekdays; other days are derived from it with
     * plusDays and minusDays.
     */
    private val day = LocalDate.of(2026, 3, 10)

    /**
     * Care task of kind vet with no interval, note or last-done day, so only id, title and due day
     * vary between calls.
     */
    private fun task(id: Int, title: String, dueOn: LocalDate?) = CareTask(id, "vet", title, dueOn, null, null, null)

    /**
     * Wraps one or more pet objects, given as raw JSON text and separated by commas, into a
     * household with userId 3, then returns the parsed pets.
     */
    private fun read(pet: String) = PetData.readHousehold(JSONObject("""{"userId":3,"pets":[$pet]}""")).pets

    @Test
    fun householdRoundTripsThroughJson() {
        // Fills every Pet field, including each nested list and the invite, so the round trip
        // below covers every reader and writer pair.
        val full = Pet(7, "Rex", "dog", "Beagle", "male", true, LocalDate.of(2020, 1, 2), "C1", "P1", "I1", "Vet", "123",
            "Kibble", "Shy", 55L, "carer", day, listOf(Member(4, "Ann", "owner", day)),
            listOf(CareTask(8, "flea", "Spot-on", day, 30, "n", day.minusDays(30))),
            listOf(CareRecord(9, 8, day, "done", "Ann")),
            listOf(RotaTask(10, "walk", "Walk", LocalTime.of(7, 5), setOf(0, 4), "Bob", 4, 2)),
            listOf(TickEntry(10, day, "Ann")), listOf(Weight(11, day, 12.5, "after food")), Invite("ABCDEFGH", day))
        val household = Household(3, listOf(full, pet(12, "Tom")))
        val json = PetData.toJson(household)
        assertEquals(1, json.getInt("format"))
        // Rota times are written as zero-padded hours and minutes, so 7:05 comes out as "07:05".
        assertEquals("07:05", json.getJSONArray("pets").getJSONObject(0).getJSONArray("rota").getJSONObject(0).getString("time"))
        // Reparsing the serialized text must give an equal Household, which works because the
        // model types compare by value.
        assertEquals(household, PetData.readHousehold(JSONObject(json.toString())))
    }

    @Test
    fun missingFieldsTakeTheirDefaults() {
        // Only id and name are given. Species falls back to "other" and an explicit null photo
        // reads as absent. A member with only userId gets an empty name, role "carer" and no join
        // day, and a care entry without a kind gets "other".
        val pet = read("""{"id":1,"name":"Rex","photo":null,"members":[{"userId":2}],"care":[{"id":3,"title":"Jab"}]}""").single()
        assertEquals(pet(1, "Rex", species = "other").copy(members = pet.members, care = pet.care), pet)
        assertEquals(Member(2, "", "carer", null), pet.members.single())
        assertEquals(CareTask(3, "other", "Jab", null, null, null, null), pet.care.single())
        // An empty object still parses, with userId 0 and no pets.
        assertEquals(0, PetData.readHousehold(JSONObject("{}")).userId)
    }

    @Test
    fun entriesThatFailToParseAreSkipped() {
        // The first pet has no name and is dropped, so single() passes only if Rex alone survives.
        // History entries need a valid doneOn, so a missing date or month 13 drops them. Weights
        // need kg, and an integer 4 reads as 4.0. Ticks need a day and members need a userId.
        val pets = read(
            """{"id":1},{"id":2,"name":"Rex",
            "history":[{"id":3,"careId":1},{"id":4,"careId":1,"doneOn":"2026-13-01"},{"id":5,"careId":1,"doneOn":"2026-03-10"}],
            "weights":[{"id":6,"onDay":"2026-03-10"},{"id":7,"onDay":"2026-03-10","kg":4}],
            "ticks":[{"taskId":8},{"taskId":9,"day":"2026-03-10"}],"members":[{"name":"x"}]}""")
        val pet = pets.single()
        assertEquals(listOf(5), pet.history.map { it.id })
        assertEquals(listOf(Weight(7, day, 4.0, null)), pet.weights)
        assertEquals(listOf(9), pet.ticks.map { it.taskId })
        assertTrue(pet.members.isEmpty())
    }

    @Test
    fun rotaWeekdaysTimesAndInvitesFollowTheirRules() {
        // An invite without a code is dropped. A missing weekdays list means all seven days, an
        // empty one stays empty, values outside 0..6 are dropped and repeats collapse, so
        // [0,7,-1,3,3] becomes {0,3}. A non-number drops the whole task (id 5). An unparsable time
        // such as "25:00" falls back to 08:00, while a one-digit hour such as "7:30" is accepted.
        val rota = read(
            """{"id":1,"name":"Rex","invite":{"until":"2026-03-10"},"rota":[
            {"id":2,"title":"a"},{"id":3,"title":"b","weekdays":[]},{"id":4,"title":"c","weekdays":[0,7,-1,3,3],"time":"25:00"},
            {"id":5,"title":"d","weekdays":["x"]},{"id":6,"title":"e","time":"7:30"}]}""").single()
        assertNull(rota.invite)
        assertEquals(listOf(2, 3, 4, 6), rota.rota.map { it.id })
        assertEquals((0..6).toSet(), rota.rota[0].weekdays)
        assertEquals(emptySet<Int>(), rota.rota[1].weekdays)
        assertEquals(setOf(0, 3), rota.rota[2].weekdays)
        assertEquals(LocalTime.of(8, 0), rota.rota[2].time)
        assertEquals(LocalTime.of(7, 30), rota.rota[3].time)
    }

    @Test
    fun nextIdPoolsPetsAndAllTheirEntries() {
        // With nothing in the household the first id is 1.
        assertEquals(1, PetData.nextId(Household(1, emptyList())))
        val pet = pet(2, "Rex", listOf(task(3, "a", null))).copy(
            history = listOf(CareRecord(9, 3, day, null, null)), rota = listOf(RotaTask(5, "feed", "f", LocalTime.NOON, setOf(), null, null, null)),
            ticks = listOf(TickEntry(40, day, null)), weights = listOf(Weight(7, day, 1.0, null)))
        // nextId is one past the largest id across pets and their care, history, rota and weight
        // entries. Here the largest is history id 9, so the result is 10; the tick's 40 is a task
        // reference and is not counted.
        assertEquals(10, PetData.nextId(Household(1, listOf(pet, pet(4, "Tom")))))
    }

    @Test
    fun updatePetReplacesOnlyTheMatchingPet() {
        val household = Household(1, listOf(pet(1, "Rex"), pet(2, "Tom")))
        // Only the pet with id 2 goes through the transform, and the pets keep their order.
        val updated = PetData.updatePet(household, 2) { p: Pet -> p.copy(name = "Tim") }
        assertEquals(listOf("Rex", "Tim"), updated.pets.map { it.name })
        // An unknown id leaves the household equal to the input.
        assertEquals(household, PetData.updatePet(household, 9) { p: Pet -> p.copy(name = "x") })
    }

    @Test
    fun sortedPutsPetsWithoutEndDateFirstThenByNameSpeciesAndId() {
        val pets = arrayListOf(pet(1, "bella", until = day), pet(2, "Rex", species = "dog"), pet(3, "rex", species = "cat"), pet(4, "Anna"), pet(5, "Rex", species = "cat"))
        // The pet with an end date (bella, id 1) goes last. The rest compare by name ignoring
        // case, so rex and Rex tie. Ties then go by species, cat before dog, and then by id, 3
        // before 5. The result is 4, 3, 5, 2, 1.
        assertEquals(listOf(4, 3, 5, 2, 1), PetData.sorted(pets).map { it.id })
    }

    @Test
    fun dueCareTasksKeepsOverdueAndSortsByDateThenPetAndTitle() {
        // Of Rex's tasks, one is due on the day and one is three days overdue; the task due the
        // next day and the one with no date are left out.
        val rex = pet(1, "Rex", listOf(task(1, "b", day), task(2, "late", day.minusDays(3)), task(3, "later", day.plusDays(1)), task(4, "none", null)))
        val amy = pet(2, "amy", listOf(task(5, "z", day), task(6, "A", day)))
        val due = PetData.dueCareTasks(listOf(rex, amy), day)
        // The overdue task sorts first by date. On the shared day amy comes before Rex, so pet
        // names compare ignoring case, and within amy "A" precedes "z".
        assertEquals(listOf(2, 6, 5, 1), due.map { it.task.id })
        // Each entry keeps the pet its task came from.
        assertEquals(amy, due[1].pet)
    }

    @Test
    fun tasksForDateCountsMondayAsZeroAndSortsByTime() {
        // Builds a rota task at a whole hour on the given weekdays.
        fun rota(id: Int, hour: Int, vararg days: Int) = RotaTask(id, "feed", "t$id", LocalTime.of(hour, 0), days.toSet(), null, null, null)
        // This day is a Monday, so tasks with weekday 0 fall on it and tasks with weekday 6 fall
        // six days later.
        val monday = LocalDate.of(2026, 3, 9)
        val tasks = listOf(rota(1, 18, 0), rota(2, 7, 0, 6), rota(3, 7, 6))
        // Tasks on the same day sort by time: task 2 at 07:00 before task 1 at 18:00.
        assertEquals(listOf(2, 1), PetData.tasksForDate(tasks, monday).map { it.id })
        assertEquals(listOf(2, 3), PetData.tasksForDate(tasks, monday.plusDays(6)).map { it.id })
    }

    @Test
    fun fieldReadersAndTextRules() {
        // parseTime accepts one or two hour digits and exactly two minute digits, with no spaces.
        // It rejects hour 24, minute 60 and null.
        assertEquals(LocalTime.of(7, 5), PetData.parseTime("7:05"))
        for (bad in listOf("7:5", "24:00", "12:60", " 7:05", null)) assertNull(PetData.parseTime(bad))
        val json = JSONObject("""{"d":"2026-03-10","bad":"10.3.2026","blank":" ","nil":null,"n":0}""")
        assertEquals(day, PetData.readDate(json, "d"))
        // Only ISO day text parses; any other layout gives null rather than an error.
        assertNull(PetData.readDate(json, "bad"))
        // readString treats blank text and JSON null alike, as missing.
        assertNull(PetData.readString(json, "blank"))
        assertNull(PetData.readString(json, "nil"))
        // readOptionalInt keeps a real 0 and gives null only for a JSON null or an absent key.
        assertEquals(0, PetData.readOptionalInt(json, "n"))
        assertNull(PetData.readOptionalInt(json, "nil"))
        assertNull(PetData.readOptionalInt(json, "missing"))
        // formatDecimal rounds to two places and drops trailing zeros: 4.567 gives "4.57", and
        // 4.999 rounds up to "5".
        assertEquals(listOf("4", "4.5", "4.57", "5"), listOf(4.0, 4.50, 4.567, 4.999).map { PetData.formatDecimal(it) })
        // Runs of spaces, tabs and newlines become one space and the ends are trimmed; text that
        // is only whitespace gives null.
        assertEquals("a b c", PetData.normalizeSpaces("  a\t\nb   c "))
        assertNull(PetData.normalizeSpaces(" \n "))
    }

    @Test
    fun ageMemberNameAndKindEmoji() {
        // Five days short of the anniversary gives 3 years 11 months; on the exact anniversary the
        // count is 4 years 0 months.
        assertEquals(Age(3, 11), PetData.ageBetween(LocalDate.of(2020, 3, 15), LocalDate.of(2024, 3, 10)))
        assertEquals(Age(4, 0), PetData.ageBetween(LocalDate.of(2020, 3, 10), LocalDate.of(2024, 3, 10)))
        // A reference day before the birthday, or no birthday at all, gives null.
        assertNull(PetData.ageBetween(day.plusDays(1), day))
        assertNull(PetData.ageBetween(null, day))
        // Two members share userId 4, so memberName returns the first one's name.
        val pet = pet(1, "Rex").copy(members = listOf(Member(4, "Ann", "owner", null), Member(4, "Bo", "carer", null)))
        assertEquals("Ann", PetData.memberName(pet, 4))
        assertNull(PetData.memberName(pet, 5))
        assertNull(PetData.memberName(pet, null))
        assertEquals("💉", PetData.kindEmoji("vaccination"))
        // An unknown care kind gets the pin fallback.
        assertEquals("📌", PetData.kindEmoji("unknown"))
    }

    @Test
    fun optionListsAndInviteCodePattern() {
        // Species options end with "other", vaccinations repeat every 365 days, and there are six
        // rota kinds.
        assertEquals("other", PetData.species.last().key)
        assertEquals(listOf("unknown", "male", "female"), PetData.sexOptions)
        assertEquals(365, PetData.careKinds.first { it.key == "vaccination" }.everyDays)
        assertEquals(6, PetData.rotaKinds.size)
        assertTrue(PetData.inviteCodePattern.matches("ABCD2345"))
        for (bad in listOf("ABCD234", "ABCDEFGI", "ABCDEFG0", "abcdefgh")) assertFalse(PetData.inviteCodePattern.matches(bad))
    }

    @Test
    fun weightEqualityHashAndText() {
        // Weight compares all four fields, note included, and equal weights hash alike.
        val weight = Weight(1, day, 4.5, null)
        assertEquals(weight, Weight(1, day, 4.5, null))
        assertEquals(weight.hashCode(), Weight(1, day, 4.5, null).hashCode())
        assertNotEquals(weight, Weight(1, day, 4.5, "x"))
        // kg compares like Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
        assertNotEquals(Weight(1, day, 0.0, null), Weight(1, day, -0.0, null))
        assertEquals(Weight(1, day, Double.NaN, null), Weight(1, day, Double.NaN, null))
        assertEquals("Weight(id=1, onDay=2026-03-10, kg=4.5, note=null)", weight.toString())
    }

    @Test
    fun flagsHolderAndLongFilter() {
        // Both flags start true and each mask bit turns one off: bit 0 clears dismissible and bit
        // 1 clears scrollable, so mask 3 clears both.
        class Flags(mask: Int) : FlagsHolder(mask)
        assertEquals(listOf(true, true, false, true, true, false, false, false),
            listOf(0, 1, 2, 3).flatMap { Flags(it).run { listOf(dismissible, scrollable) } })
        // LongFilter's default accept takes every value, negative ones included.
        assertTrue(object : LongFilter {}.accept(-5))
    }
}
