/*
 * Holds one parent–teacher talk slot as received in JSON, with Gson filling each field from the
 * key named in its SerializedName annotation. Unlike Meeting, the talk date and frame times stay
 * as raw strings. The object moves between Android components as a Parcel: writeToParcel writes
 * the fields in one fixed order, the Parcel constructor reads them back in that order, and CREATOR
 * connects the two for the platform.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Talk implements Parcelable {

   /**
    * Gson matches the annotation value, not the field name, so a field can be renamed freely;
    * changing an annotation value leaves that field at its default whenever the JSON key differs.
    */
   @SerializedName("talkId")
   int mTalkId;

   @SerializedName("talkDate")
   String mTalkDate;

   @SerializedName("talkHPos")
   int mTalkHPos;

   @SerializedName("frameId")
   int mFrameId;

   @SerializedName("frameHPos")
   int mFrameHPos;

   @SerializedName("frameTimeRange")
   String mFrameTimeRange;

   @SerializedName("frameTimeFrom")
   String mFrameTimeFrom;

   @SerializedName("frameTimeTo")
   String mFrameTimeTo;

   @SerializedName("overallSlots")
   int mOverallSlots;

   @SerializedName("bookedSlot")
   int mBookedSlot;

   @SerializedName("bookedSlotMask")
   int mBookedSlotMask;

   @SerializedName("bookedSlotFlags")
   String mBookedSlotFlags;

   @SerializedName("bookedBy")
   String mBookedBy;

   @SerializedName("cellNumber")
   String mCellNumber;

   @SerializedName("teacherId")
   int mTeacherId;

   @SerializedName("teacherName")
   String mTeacherName;

   @SerializedName("place")
   String mPlace;

   /**
    * Read as a JSON boolean, then written to the Parcel as a single byte.
    */
   @SerializedName("canDelete")
   boolean mCanDelete;

   /**
    * No-argument constructor that Gson can instantiate through; any field absent from the JSON
    * stays 0, null or false.
    */
   public Talk() {

   }

   public String getBookedBy() {
      return mBookedBy;
   }

   public int getBookedSlot() {
      return mBookedSlot;
   }

   public String getBookedSlotFlags() {
      return mBookedSlotFlags;
   }

   public int getBookedSlotMask() {
      return mBookedSlotMask;
   }

   public String getCellNumber() {
      return mCellNumber;
   }

   public int getFrameHPos() {
      return mFrameHPos;
   }

   public int getFrameId() {
      return mFrameId;
   }

   public String getFrameTimeFrom() {
      return mFrameTimeFrom;
   }

   public String getFrameTimeRange() {
      return mFrameTimeRange;
   }

   public String getFrameTimeTo() {
      return mFrameTimeTo;
   }

   public int getOverallSlots() {
      return mOverallSlots;
   }

   public String getPlace() {
      return mPlace;
   }

   public String getTalkDate() {
      return mTalkDate;
   }

   public int getTalkHPos() {
      return mTalkHPos;
   }

   public int getTalkId() {
      return mTalkId;
   }

   public int getTeacherId() {
      return mTeacherId;
   }

   public String getTeacherName() {
      return mTeacherName;
   }

   public boolean isCanDelete() {
      return mCanDelete;
   }

   @Override
   public int describeContents() {
      // Zero because none of the written fields is a file descriptor.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order is the read order in Talk(Parcel). Any field added, removed or moved must
      // change in both places, or every later field is read from the wrong slot.
      dest.writeInt(this.mTalkId);
      dest.writeString(this.mTalkDate);
      dest.writeInt(this.mTalkHPos);
      dest.writeInt(this.mFrameId);
      dest.writeInt(this.mFrameHPos);
      dest.writeString(this.mFrameTimeRange);
      dest.writeString(this.mFrameTimeFrom);
      dest.writeString(this.mFrameTimeTo);
      dest.writeInt(this.mOverallSlots);
      dest.writeInt(this.mBookedSlot);
      dest.writeInt(this.mBookedSlotMask);
      dest.writeString(this.mBookedSlotFlags);
      dest.writeString(this.mBookedBy);
      dest.writeString(this.mCellNumber);
      dest.writeInt(this.mTeacherId);
      dest.writeString(this.mTeacherName);
      dest.writeString(this.mPlace);
      // The boolean is written as byte 1 for true and 0 for false.
      dest.writeByte(this.mCanDelete ? (byte) 1 : (byte) 0);
   }

   protected Talk(Parcel in) {
      this.mTalkId = in.readInt();
      this.mTalkDate = in.readString();
      this.mTalkHPos = in.readInt();
      this.mFrameId = in.readInt();
      this.mFrameHPos = in.readInt();
      this.mFrameTimeRange = in.readString();
      this.mFrameTimeFrom = in.readString();
      this.mFrameTimeTo = in.readString();
      this.mOverallSlots = in.readInt();
      this.mBookedSlot = in.readInt();
      this.mBookedSlotMask = in.readInt();
      this.mBookedSlotFlags = in.readString();
      this.mBookedBy = in.readString();
      this.mCellNumber = in.readString();
      this.mTeacherId = in.readInt();
      this.mTeacherName = in.readString();
      this.mPlace = in.readString();
      // Any non-zero byte reads as true, which matches the 1 written for true.
      this.mCanDelete = in.readByte() != 0;
   }

   /**
    * Android finds this static field by name to rebuild Talk objects from a Parcel, and newArray
    * lets it create typed Talk arrays.
    */
   public static final Parcelable.Creator<Talk> CREATOR = new Parcelable.Creator<Talk>() {
      @Override
      public Talk createFromParcel(Parcel source) {
         return new Talk(source);
      }

      @Override
      public Talk[] newArray(int size) {
         return new Talk[size];
      }
   };
}
