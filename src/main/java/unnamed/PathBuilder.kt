/*
 * Names the two photo files kept for each pet id: pet 7 gives 7.jpg and 7-thumb.jpg inside dir.
 */
package unnamed

import java.io.File

/** The folder of pet photos on this device: a full and a thumb file per pet. */
class PathBuilder(@JvmField val dir: File) {
    fun file(pet: Int, thumb: Boolean) = File(dir, if (thumb) "$pet-thumb.jpg" else "$pet.jpg")
}
