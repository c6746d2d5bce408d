/*
 * A Parcelable creator that rebuilds Facebook gaming Tournament objects from a Parcel and
 * allocates null-filled Tournament arrays.
 */
package tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.Tournament

class TournamentCreator : Parcelable.Creator<Tournament> {
  override fun createFromParcel(parcel: Parcel): Tournament = Tournament(parcel)

  override fun newArray(size: Int): Array<Tournament?> = arrayOfNulls(size)
}
