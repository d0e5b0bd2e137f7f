/*
 * Static helpers for a household's pet-care data: fixed option lists built once in the static
 * initializer, JSON writing and reading of a Household and its pets, and small lookup, date,
 * number and text helpers. toJson writes an object with "format" 1, "userId" and a "pets" array.
 * readHousehold reads that shape back through readPet, which uses readString, readDate,
 * readOptionalInt and parseTime and drops any pet or nested entry that throws while being built.
 * updatePet builds a new pet list for a Household, and nextId finds an id above every pet, care,
 * history, rota and weight id. tasksForDate and dueCareTasks filter and sort rota and care tasks
 * against a given day.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class PetData {
    /**
     * Set once in the static initializer with listOf; species keys paired with an emoji for
     * display.
     */
    public static final List<SpeciesOption> species;
    public static final List<String> sexOptions;
    /**
     * Care kinds looked up by key in kindEmoji; each carries a key, an emoji and a third
     * constructor value that is a number or null.
     */
    public static final List<CareKind> careKinds;
    /**
     * Rota kinds reuse the SpeciesOption key-and-emoji pair type.
     */
    public static final List<SpeciesOption> rotaKinds;
    public static final Regex inviteCodePattern;

    /**
     * Returns the emoji of the first care kind whose key equals str exactly (case-sensitive);
     * unknown keys fall back to the pushpin, which is also the emoji of "other". The getClass call
     * makes a null str fail with NullPointerException before the search.
     */
    public static final String kindEmoji(String str) {
        str.getClass();
        Iterator i = careKinds.iterator();
        Object obj = null;
        while (true) {
            boolean hasNext = i.hasNext();
            if (!hasNext) {
                break;
            }
            Object element = i.next();
            CareKind it = (CareKind) element;
            if (it.key.equals(str)) {
                obj = element;
                break;
            }
        }
        // obj stays null when the loop ends without a match, which selects the fallback below.
        CareKind it2 = (CareKind) obj;
        return it2 != null ? it2.emoji : "📌";
    }

    /**
     * Returns a new list ordered by the four comparators, applied in turn as tie-breakers; the
     * input list is not reordered.
     */
    public static final List<Pet> sorted(ArrayList<Pet> list) {
        return CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(new DateOrder((byte) 29), new FieldOrder((byte) 0), new FieldOrder((byte) 2),
                new FieldOrder((byte) 3)));
    }

    /**
     * Builds a new pet list where every pet whose id equals petId is replaced by block's result
     * and the rest keep their position. With no match the list is an unchanged copy. With
     * duplicate ids each match is transformed. The household is passed to Household.withPets
     * together with the new list.
     */
    public static final Household updatePet(Household household, int petId, Function1 block) {
        Iterable pets = household.pets;
        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pets, 10));
        Iterator iterator = pets.iterator();
        while (iterator.hasNext()) {
            Pet pet = (Pet) iterator.next();
            updated.add(pet.id == petId ? (Pet) block.invoke(pet) : pet);
        }
        return Household.withPets(household, updated);
    }

    // Highest id used by any pet or any of its entries, plus one
    public static final int nextId(Household household) {
        Iterable pets = household.pets;
        ArrayList allIds = new ArrayList<>();
        Iterator iterator = pets.iterator();
        while (iterator.hasNext()) {
            Pet p = (Pet) iterator.next();
            List petIds = CollectionsKt.listOf(p.id);
            Iterable care = p.care;
            ArrayList careIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(care, 10));
            Iterator iterator2 = care.iterator();
            while (iterator2.hasNext()) {
                CareTask it = (CareTask) iterator2.next();
                careIds.add(Integer.valueOf(it.id));
            }
            List withCare = CollectionsKt.plus(petIds, careIds);
            Iterable history = p.history;
            ArrayList historyIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(history, 10));
            Iterator iterator3 = history.iterator();
            while (iterator3.hasNext()) {
                CareRecord it2 = (CareRecord) iterator3.next();
                historyIds.add(Integer.valueOf(it2.id));
            }
            List withHistory = CollectionsKt.plus(withCare, historyIds);
            Iterable rota = p.rota;
            ArrayList rotaIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rota, 10));
            Iterator iterator4 = rota.iterator();
            while (iterator4.hasNext()) {
                RotaTask it3 = (RotaTask) iterator4.next();
                rotaIds.add(Integer.valueOf(it3.id));
            }
            List withRota = CollectionsKt.plus(withHistory, rotaIds);
            Iterable weights = p.weights;
            ArrayList weightIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));
            Iterator iterator5 = weights.iterator();
            while (iterator5.hasNext()) {
                Weight it4 = (Weight) iterator5.next();
                weightIds.add(Integer.valueOf(it4.id));
            }
            // Ids of every pet are collected into one flat list so a single max covers all of
            // them.
            CollectionsKt.addAll(allIds, CollectionsKt.plus(withRota, weightIds));
        }
        Integer num = (Integer) allIds.stream().max(Comparator.naturalOrder()).orElse(null);
        // An empty id list has no max, so 0 is used and the first id handed out is 1.
        int nextId = num != null ? num.intValue() : 0;
        return nextId + 1;
    }

    /**
     * Maps a Java null to JSONObject.NULL so the key is still written with an explicit JSON null
     * rather than left out.
     */
    public static final Object toJsonValue(Object value) {
        return value != null ? value : JSONObject.NULL;
    }

    /**
     * Dates are written with LocalDate.toString (ISO year-month-day), which readDate parses back
     * with LocalDate.parse. Optional fields go through toJsonValue, so absent values appear as
     * JSON null. The order of puts only affects building, not the meaning, because each put
     * returns the same object it was called on.
     */
    public static final JSONObject toJson(Household household) throws JSONException {
        JSONObject root = new JSONObject().put("format", 1).put("userId", household.userId);
        Iterable pets = household.pets;
        ArrayList petList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pets, 10));
        Iterator iterator = pets.iterator();
        while (iterator.hasNext()) {
            Pet pet = (Pet) iterator.next();
            JSONObject basics = new JSONObject().put("id", pet.id).put("name", pet.name).put("species", pet.species).put("breed", toJsonValue(pet.breed)).put("sex", pet.sex).put("neutered", pet.neutered);
            LocalDate birthday = pet.birthday;
            JSONObject details = basics.put("birthday", toJsonValue(birthday != null ? birthday.toString() : null)).put("chip", toJsonValue(pet.chip)).put("passport", toJsonValue(pet.passport)).put("insurance", toJsonValue(pet.insurance)).put("vet", toJsonValue(pet.vet)).put("vetPhone", toJsonValue(pet.vetPhone)).put("food", toJsonValue(pet.food)).put("notes", toJsonValue(pet.notes)).put("photo", toJsonValue(pet.photo)).put("role", pet.role);
            LocalDate until = pet.until;
            JSONObject withUntil = details.put("until", toJsonValue(until != null ? until.toString() : null));
            Iterable members = pet.members;
            ArrayList memberList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
            Iterator iterator2 = members.iterator();
            while (iterator2.hasNext()) {
                Member m = (Member) iterator2.next();
                JSONObject memberJson = new JSONObject().put("userId", m.userId).put("name", m.name).put("role", m.role);
                LocalDate memberUntil = m.until;
                memberList.add(memberJson.put("until", toJsonValue(memberUntil != null ? memberUntil.toString() : null)));
            }
            JSONObject withMembers = withUntil.put("members", new JSONArray(memberList));
            Iterable care = pet.care;
            ArrayList careList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(care, 10));
            Iterator iterator3 = care.iterator();
            while (iterator3.hasNext()) {
                CareTask task = (CareTask) iterator3.next();
                JSONObject taskJson = new JSONObject().put("id", task.id).put("kind", task.kind).put("title", task.title);
                LocalDate dueOn = task.dueOn;
                JSONObject taskDetails = taskJson.put("dueOn", toJsonValue(dueOn != null ? dueOn.toString() : null)).put("everyDays", toJsonValue(task.everyDays)).put("notes", toJsonValue(task.notes));
                LocalDate lastDoneOn = task.lastDoneOn;
                careList.add(taskDetails.put("lastDoneOn", toJsonValue(lastDoneOn != null ? lastDoneOn.toString() : null)));
            }
            JSONObject withCare = withMembers.put("care", new JSONArray(careList));
            Iterable history = pet.history;
            ArrayList historyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(history, 10));
            Iterator iterator4 = history.iterator();
            while (iterator4.hasNext()) {
                CareRecord record = (CareRecord) iterator4.next();
                historyList.add(new JSONObject().put("id", record.id).put("careId", record.careId).put("doneOn", record.doneOn.toString()).put("note", toJsonValue(record.note)).put("by", toJsonValue(record.by)));
            }
            JSONObject withHistory = withCare.put("history", new JSONArray(historyList));
            Iterable rota = pet.rota;
            ArrayList rotaList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rota, 10));
            Iterator iterator5 = rota.iterator();
            while (iterator5.hasNext()) {
                RotaTask task = (RotaTask) iterator5.next();
                JSONObject taskJson = new JSONObject().put("id", task.id).put("kind", task.kind).put("title", task.title);
                // Hour and minute are zero-padded, so 8:05 becomes "08:05"; parseTime accepts one-
                // or two-digit hours and reads it back.
                Object[] objArr = {Integer.valueOf(task.time.getHour()), Integer.valueOf(task.time.getMinute())};
                String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
                format.getClass();
                // Weekdays are written sorted, so the same set always produces the same array
                // order.
                rotaList.add(taskJson.put("time", format).put("weekdays", new JSONArray(CollectionsKt.sorted(task.weekdays))).put("assignee", toJsonValue(task.assignee)).put("assigneeUserId", toJsonValue(task.assigneeUserId)).put("assigneeFamilyMember", toJsonValue(task.assigneeFamilyMember)));
            }
            JSONObject withRota = withHistory.put("rota", new JSONArray(rotaList));
            Iterable ticks = pet.ticks;
            ArrayList tickList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticks, 10));
            Iterator iterator6 = ticks.iterator();
            while (iterator6.hasNext()) {
                TickEntry tick = (TickEntry) iterator6.next();
                tickList.add(new JSONObject().put("taskId", tick.taskId).put("day", tick.day.toString()).put("by", toJsonValue(tick.by)));
            }
            JSONObject withTicks = withRota.put("ticks", new JSONArray(tickList));
            Iterable weights = pet.weights;
            ArrayList weightList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));
            Iterator iterator7 = weights.iterator();
            while (iterator7.hasNext()) {
                Weight weight = (Weight) iterator7.next();
                weightList.add(new JSONObject().put("id", weight.id).put("onDay", weight.onDay.toString()).put("kg", weight.kg).put("note", toJsonValue(weight.note)));
            }
            JSONObject withWeights = withTicks.put("weights", new JSONArray(weightList));
            Invite invite = pet.invite;
            // invite becomes a nested object with "code" and "until", or JSON null when the pet
            // has none.
            JSONObject petJson = withWeights.put("invite", toJsonValue(invite != null ? new JSONObject().put("code", invite.code).put("until", toJsonValue(invite.until != null ? invite.until.toString() : null)) : null));
            petJson.getClass();
            petList.add(petJson);
        }
        JSONObject result = root.put("pets", new JSONArray(petList));
        result.getClass();
        return result;
    }

    /**
     * Reads one pet. "id" and "name" are required: getInt and getString throw JSONException when
     * they are missing or of the wrong type, and readHousehold then drops the whole pet. Other
     * scalar fields fall back to defaults ("other", "unknown", false, "owner") or to null through
     * readString and readDate. Each nested array is read entry by entry, and an entry that throws
     * is skipped without failing the pet.
     */
    public static final Pet readPet(JSONObject json) throws JSONException {
        int id = json.getInt("id");
        String name = json.getString("name");
        name.getClass();
        String speciesKey = json.optString("species", "other");
        speciesKey.getClass();
        String breed = readString(json, "breed");
        String sex = json.optString("sex", "unknown");
        sex.getClass();
        boolean neutered = json.optBoolean("neutered");
        LocalDate birthday = readDate(json, "birthday");
        String chip = readString(json, "chip");
        String passport = readString(json, "passport");
        String insurance = readString(json, "insurance");
        String vet = readString(json, "vet");
        String vetPhone = readString(json, "vetPhone");
        String food = readString(json, "food");
        String notes = readString(json, "notes");
        Long photo;
        // A photo counts only when the key is present and not JSON null; otherwise it stays null
        // rather than 0.
        if (!json.isNull("photo") && json.has("photo")) {
            photo = json.optLong("photo");
        } else {
            photo = null;
        }
        String role = json.optString("role", "owner");
        role.getClass();
        LocalDate until = readDate(json, "until");
        // One shared empty list stands in for every nested array that is missing or not an array.
        List empty = CollectionsKt.emptyList();

        // Entries that fail to parse are skipped
        JSONArray memberArray = json.optJSONArray("members");
        List members;
        if (memberArray == null) {
            members = empty;
        } else {
            IntRange range = RangesKt.until(0, memberArray.length());
            ArrayList parsed = new ArrayList<>();
            members = parsed;
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                // Any Throwable is caught, including JSONException from getInt and
                // NullPointerException from requireNonNull, so a single malformed entry cannot
                // abort the pet.
                try {
                    JSONObject item = memberArray.getJSONObject(index);
                    item.getClass();
                    // optString returns an empty string for a missing key, so a member without
                    // "name" is kept with an empty name; only "userId" is required.
                    result = new Member(item.getInt("userId"), Objects.requireNonNull(item.optString("name")),
                            Objects.requireNonNull(item.optString("role", "carer")), readDate(item, "until"));
                } catch (Throwable th) {
                    // The caught error is wrapped as a Result failure marker, which the next check
                    // turns into null so the entry is not added.
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
        }

        JSONArray careArray = json.optJSONArray("care");
        List care;
        if (careArray == null) {
            care = empty;
        } else {
            IntRange range = RangesKt.until(0, careArray.length());
            ArrayList parsed = new ArrayList<>();
            care = parsed;
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                try {
                    JSONObject item = careArray.getJSONObject(index);
                    item.getClass();
                    // "id" and "title" are required; "kind" defaults to "other", and dueOn,
                    // everyDays, notes and lastDoneOn may be null.
                    result = new CareTask(item.getInt("id"), Objects.requireNonNull(item.optString("kind", "other")),
                            Objects.requireNonNull(item.getString("title")), readDate(item, "dueOn"),
                            readOptionalInt(item, "everyDays"), readString(item, "notes"), readDate(item, "lastDoneOn"));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
        }

        JSONArray historyArray = json.optJSONArray("history");
        List history;
        if (historyArray == null) {
            history = empty;
        } else {
            IntRange range = RangesKt.until(0, historyArray.length());
            ArrayList parsed = new ArrayList<>();
            history = parsed;
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                try {
                    JSONObject item = historyArray.getJSONObject(index);
                    item.getClass();
                    // doneOn is required: readDate returns null for a missing or unparseable date,
                    // and requireNonNull then throws, so the record is skipped.
                    result = new CareRecord(item.getInt("id"), item.getInt("careId"),
                            Objects.requireNonNull(readDate(item, "doneOn")), readString(item, "note"), readString(item, "by"));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
        }

        JSONArray rotaArray = json.optJSONArray("rota");
        List rota;
        if (rotaArray == null) {
            rota = empty;
        } else {
            IntRange range = RangesKt.until(0, rotaArray.length());
            ArrayList parsed = new ArrayList<>();
            rota = parsed;
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                try {
                    JSONObject ro = rotaArray.getJSONObject(index);
                    ro.getClass();
                    JSONArray days = ro.optJSONArray("weekdays");
                    int taskId = ro.getInt("id");
                    String kind = ro.optString("kind", "other");
                    kind.getClass();
                    String title = ro.getString("title");
                    title.getClass();
                    // A missing "time" gives an empty string, which parseTime rejects; the task
                    // then gets 08:00 instead of being dropped.
                    LocalTime time = parseTime(ro.optString("time"));
                    if (time == null) {
                        time = LocalTime.of(8, 0);
                    }
                    Iterable weekdays;
                    if (days == null) {
                        // No weekdays given: every day, Monday = 0 .. Sunday = 6
                        weekdays = new IntRange(0, 6);
                    } else {
                        IntRange dayRange = RangesKt.until(0, days.length());
                        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayRange, 10));
                        Iterator dayIterator = dayRange.iterator();
                        while (dayIterator.hasNext()) {
                            // A non-integer weekday makes getInt throw, which drops the whole rota
                            // entry.
                            values.add(Integer.valueOf(days.getInt(((IntIterator) dayIterator).nextInt())));
                        }
                        ArrayList validDays = new ArrayList<>();
                        weekdays = validDays;
                        int size = values.size();
                        int i = 0;
                        while (i < size) {
                            Object value = values.get(i);
                            i++;
                            int day = ((Number) value).intValue();
                            // Values outside 0–6 are dropped, so [0, 7, 3] keeps 0 and 3. An empty
                            // array gives an empty set, which matches no day, unlike a missing
                            // array.
                            if (day >= 0 && day < 7) {
                                validDays.add(value);
                            }
                        }
                    }
                    // The set removes duplicates, so [2, 2, 4] becomes {2, 4}.
                    Set weekdaySet = CollectionsKt.toSet(weekdays);
                    String assignee = readString(ro, "assignee");
                    Integer assigneeUserId = readOptionalInt(ro, "assigneeUserId");
                    Integer assigneeFamilyMember = readOptionalInt(ro, "assigneeFamilyMember");
                    result = new RotaTask(taskId, kind, title, time, weekdaySet, assignee, assigneeUserId, assigneeFamilyMember);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
        }

        JSONArray tickArray = json.optJSONArray("ticks");
        List ticks;
        if (tickArray == null) {
            ticks = empty;
        } else {
            IntRange range = RangesKt.until(0, tickArray.length());
            ArrayList parsed = new ArrayList<>();
            ticks = parsed;
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                try {
                    JSONObject item = tickArray.getJSONObject(index);
                    item.getClass();
                    // day is required; an unreadable date throws from requireNonNull and the tick
                    // is skipped.
                    result = new TickEntry(item.getInt("taskId"), Objects.requireNonNull(readDate(item, "day")),
                            readString(item, "by"));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
        }

        JSONArray weightArray = json.optJSONArray("weights");
        List weights = empty;
        if (weightArray != null) {
            IntRange range = RangesKt.until(0, weightArray.length());
            ArrayList parsed = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object result;
                try {
                    JSONObject item = weightArray.getJSONObject(index);
                    item.getClass();
                    // id, onDay and kg are required; getDouble throws for a missing or non-numeric
                    // kg, which skips the entry.
                    result = new Weight(item.getInt("id"), Objects.requireNonNull(readDate(item, "onDay")),
                            item.getDouble("kg"), readString(item, "note"));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    parsed.add(result);
                }
            }
            weights = parsed;
        }

        JSONObject inv = json.optJSONObject("invite");
        Invite invite = null;
        if (inv != null) {
            // An invite is kept only when its code is a non-blank string; the code is not checked
            // against inviteCodePattern here.
            String code = readString(inv, "code");
            if (code != null) {
                invite = new Invite(code, readDate(inv, "until"));
            }
        }
        return new Pet(id, name, speciesKey, breed, sex, neutered, birthday, chip, passport, insurance, vet, vetPhone, food, notes, photo, role, until, members, care, history, rota, ticks, weights, invite);
    }

    /**
     * Reads the household shape written by toJson. The "format" value is not read. A missing or
     * non-array "pets" gives an empty list. A missing or non-numeric "userId" yields optInt's
     * default of 0.
     */
    public static final Household readHousehold(JSONObject json) {
        json.getClass();
        JSONArray jsonArray = json.optJSONArray("pets");
        List pets;
        if (jsonArray == null) {
            pets = CollectionsKt.emptyList();
        } else {
            IntRange range = RangesKt.until(0, jsonArray.length());
            ArrayList parsed = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Object obj;
                try {
                    JSONObject item = jsonArray.getJSONObject(index);
                    item.getClass();
                    // readPet's exceptions are caught here, so a pet missing "id" or "name" is
                    // left out while the rest load.
                    obj = readPet(item);
                } catch (Throwable failure) {
                    obj = ResultKt.createFailure(failure);
                }
                // The failure marker becomes null and is filtered out, so only successfully read
                // pets are kept.
                Object pet = obj instanceof Result.Failure ? null : obj;
                if (pet != null) {
                    parsed.add(pet);
                }
            }
            pets = parsed;
        }
        return new Household(json.optInt("userId"), pets);
    }

    /**
     * Keeps the tasks whose weekday set contains the day's weekday, then sorts them by the two
     * FieldOrder keys in turn. Example: a Sunday has getValue 7, so index 6 is looked up.
     */
    public static final List<RotaTask> tasksForDate(List<RotaTask> list, LocalDate day) {
        list.getClass();
        ArrayList matching = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            RotaTask it = (RotaTask) element;
            // Weekdays are stored with Monday = 0
            if (it.weekdays.contains(day.getDayOfWeek().getValue() - 1)) {
                matching.add(element);
            }
        }
        return CollectionsKt.sortedWith(matching, ComparisonsKt.compareBy(new FieldOrder((byte) 12), new FieldOrder((byte) 13)));
    }

    /**
     * Accepts "H:MM" or "HH:MM" and checks the range. "7:30" gives 07:30, "24:00" and "9:60" are
     * rejected by the range check, and "7:5" fails the two-digit minute rule. Null or non-matching
     * text returns null instead of throwing.
     */
    public static final LocalTime parseTime(String text) {
        Pattern pattern = Pattern.compile("^(\\d{1,2}):(\\d{2})$");
        pattern.getClass();
        if (text != null) {
            Matcher matcher = pattern.matcher(text);
            matcher.getClass();
            if (matcher.matches()) {
                int hour = Integer.parseInt(matcher.group(1));
                int minute = Integer.parseInt(matcher.group(2));
                if (hour < 24 && minute < 60) {
                    return LocalTime.of(hour, minute);
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the value is missing, blank or not an ISO year-month-day date, instead of
     * throwing. Callers that need a date wrap this in requireNonNull, so the failure surfaces
     * there.
     */
    public static final LocalDate readDate(JSONObject json, String key) {
        LocalDate date = null;
        String text = readString(json, key);
        if (text != null) {
            Object value;
            try {
                value = LocalDate.parse(text);
            } catch (Throwable failure) {
                value = ResultKt.createFailure(failure);
            }
            // Only a real LocalDate is assigned; a parse failure leaves date as null.
            if (!(value instanceof Result.Failure)) {
                date = (LocalDate) value;
            }
        }
        return date;
    }

    /**
     * A JSON null or a blank or whitespace-only value gives null, so callers see "absent" and
     * "empty" the same way. Non-string values come back as optString's text form, for example the
     * number 5 as "5".
     */
    public static final String readString(JSONObject json, String key) {
        if (!json.isNull(key)) {
            String value = json.optString(key);
            value.getClass();
            if (!StringsKt.isBlank(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Null when the key is missing or explicitly JSON null, so an absent number is not mistaken
     * for 0.
     */
    public static final Integer readOptionalInt(JSONObject json, String key) {
        if (json.has(key) && !json.isNull(key)) {
            return json.optInt(key);
        }
        return null;
    }

    /**
     * Whole numbers print with no fraction, such as 3.0 as "3". Other values are rounded to two
     * decimals with Locale.ROOT, so the separator is always a dot, and then trailing zeros are
     * trimmed. Examples: 2.5 gives "2.50" and then "2.5"; 2.999 rounds to "3.00", loses its zeros
     * to "3." and then the dot to "3".
     */
    public static final String formatDecimal(double value) {
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        Double boxed = Double.valueOf(value);
        String format = String.format(Locale.ROOT, "%.2f", Arrays.copyOf(new Object[]{boxed}, 1));
        format.getClass();
        // Drop trailing zeros of the fraction
        int end = format.length();
        while (end > 0 && format.charAt(end - 1) == '0') {
            end--;
        }
        // The dot is removed only when the fraction became all zeros, which happens when rounding
        // carries up.
        if (end > 0 && format.charAt(end - 1) == '.') {
            end--;
        }
        return format.substring(0, end);
    }

    /**
     * Collapses every run of whitespace, including tabs and newlines, into one space and trims the
     * ends. For example "  a \n b " becomes "a b". Text that is empty or only whitespace returns
     * null, so it can be stored as absent. A null str fails fast at the getClass call.
     */
    public static final String normalizeSpaces(String str) {
        str.getClass();
        Pattern compile = Pattern.compile("\\s+");
        compile.getClass();
        String replaceAll = compile.matcher(str).replaceAll(" ");
        replaceAll.getClass();
        String trimmed = StringsKt.trim(replaceAll).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * Counts whole months from birth to at and splits them into years and leftover months.
     * Example: born on the 15th of a month and measured four years later in the same month on the
     * 10th gives 48 months, minus 1 because the 10th is before the 15th, so 47, which is 3 years
     * and 11 months. A null birth or a birth after at returns null.
     */
    public static final Age ageBetween(LocalDate birth, LocalDate at) {
        if (birth != null && !birth.isAfter(at)) {
            int yearMonths = (at.getYear() - birth.getYear()) * 12;
            int months = (at.getMonthValue() - birth.getMonthValue()) + yearMonths;
            // A month counts only once its day of month is reached, so a partial last month is
            // dropped.
            if (at.getDayOfMonth() < birth.getDayOfMonth()) {
                months--;
            }
            return new Age(months / 12, months % 12);
        }
        return null;
    }

    /**
     * Looks up the first member of the pet whose userId matches and returns its name. A null
     * userId or no matching member gives null.
     */
    public static final String memberName(Pet pet, Integer userId) {
        String memberName = null;
        if (userId != null) {
            int id = userId.intValue();
            Iterator it = pet.members.iterator();
            Object obj = null;
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Object element = it.next();
                Member member = (Member) element;
                if (member.userId == id) {
                    obj = element;
                    break;
                }
            }
            Member found = (Member) obj;
            if (found != null) {
                memberName = found.name;
            }
            return memberName;
        }
        return null;
    }

    /**
     * Pairs each pet with every care task due on or before today, which includes overdue tasks,
     * and flattens them into one list across pets. Tasks with no due date are never included. The
     * result is sorted by the DateOrder key and then two FieldOrder keys as tie-breakers.
     */
    public static final List<DueCare> dueCareTasks(List<Pet> list, LocalDate today) {
        list.getClass();
        ArrayList allDue = new ArrayList<>();
        Iterator petIterator = list.iterator();
        while (petIterator.hasNext()) {
            Pet p = (Pet) petIterator.next();
            Iterable care = p.care;
            ArrayList dueTasks = new ArrayList<>();
            Iterator taskIterator = care.iterator();
            while (taskIterator.hasNext()) {
                Object element = taskIterator.next();
                CareTask it = (CareTask) element;
                LocalDate dueOn = it.dueOn;
                // isAfter is negated so a task due today counts as due.
                if (dueOn != null && !dueOn.isAfter(today)) {
                    dueTasks.add(element);
                }
            }
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dueTasks, 10));
            int size = dueTasks.size();
            int i = 0;
            while (i < size) {
                CareTask task = (CareTask) dueTasks.get(i);
                i++;
                entries.add(new DueCare(p, task));
            }
            CollectionsKt.addAll(allDue, entries);
        }
        return CollectionsKt.sortedWith(allDue, ComparisonsKt.compareBy(new DateOrder((byte) 26), new FieldOrder((byte) 1), new FieldOrder((byte) 6)));
    }

    static {
        List species2 = CollectionsKt.listOf(new SpeciesOption[]{new SpeciesOption("dog", "🐕"), new SpeciesOption("cat", "🐈"), new SpeciesOption("bird", "🐦"), new SpeciesOption("rabbit", "🐇"), new SpeciesOption("rodent", "🐹"), new SpeciesOption("fish", "🐟"), new SpeciesOption("reptile", "🦎"), new SpeciesOption("horse", "🐎"), new SpeciesOption("other", "🐾")});
        species = species2;
        List sexOptions2 = CollectionsKt.listOf(new String[]{"unknown", "male", "female"});
        sexOptions = sexOptions2;
        List careKinds2 = CollectionsKt.listOf(new CareKind[]{new CareKind("vaccination", "💉", 365), new CareKind("deworming", "🪱", 90), new CareKind("flea", "🛡️", 30), new CareKind("vet", "🩺", null), new CareKind("medicine", "💊", null), new CareKind("grooming", "✂️", 60), new CareKind("other", "📌", null)});
        careKinds = careKinds2;
        List rotaKinds2 = CollectionsKt.listOf(new SpeciesOption[]{new SpeciesOption("feed", "🥣"), new SpeciesOption("walk", "🦮"), new SpeciesOption("litter", "🧹"), new SpeciesOption("meds", "💊"), new SpeciesOption("play", "🎾"), new SpeciesOption("other", "✅")});
        rotaKinds = rotaKinds2;
        // Compiled once and shared by all uses.
        inviteCodePattern = new Regex("^[A-HJ-NP-Z2-9]{8}$");
    }
}
