/*
 * Holds one bookable meeting time frame with a teacher, filled from JSON through the
 * Gson-annotated fields and carrying database link fields (teacher id, user, talk id, booked slot)
 * beside them. Instances come from Gson, from the Builder or from a Parcel. The Parcel path writes
 * and reads the same fields in the same order and leaves the cached teacher out, so getTeacher
 * reloads it from the mTeachers table on demand. Equality and hashing rest on the frame id alone,
 * while ordering sorts by start time first.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import app.async.AsyncCrudModel;

import java.util.Date;

public class Meeting extends AsyncCrudModel implements Parcelable, Comparable<Meeting>
{

	/*
	* For gson
	* */
	@SerializedName("frameId")
	int mFrameId;
	@SerializedName("frameHPos")
	int mFrameHPos;
	@SerializedName("framePlace")
	String mFramePlace;
	@SerializedName("frameTimeRange")
	String mFrameTimeRange;
	@SerializedName("frameTimeFrom")
	Date mFrameTimeFrom;
	@SerializedName("frameTimeTo")
	Date mFrameTimeTo;
	@SerializedName("overallSlots")
	int mOverallSlots;
	@SerializedName("busySlotMask")
	int mBusySlotMask;
	@SerializedName("busySlotFlags") // Store timeslots flags
	String mBusySlotFlags;

	/*
	* For database
	* */
	int mTeacherId;
	/**
	 * Together with mTeacherId forms the key used to look up the teacher row.
	 */
	String mUser;
	int mTalkId;
	int mBookedSlot; // 0: nobody
	/**
	 * Cached teacher, set by the Builder or lazily by getTeacher; never written to a Parcel.
	 */
	private MTeacher mTeacher;

	public Meeting()
	{
		super();
	}

	/**
	 * Fields the builder never set keep Java defaults (0 or null); a null start time later breaks
	 * canBook and compareTo.
	 */
	private Meeting(Builder builder)
	{
		mFrameId = builder.mFrameId;
		mFrameHPos = builder.mFrameHPos;
		mFramePlace = builder.mFramePlace;
		mFrameTimeRange = builder.mFrameTimeRange;
		setFrameTimeFrom(builder.mFrameTimeFrom);
		setFrameTimeTo(builder.mFrameTimeTo);
		mOverallSlots = builder.mOverallSlots;
		mBusySlotMask = builder.mBusySlotMask;
		setBusySlotFlags(builder.mBusySlotFlags);
		setTeacherId(builder.mTeacherId);
		setUser(builder.mUser);
		setTalkId(builder.mTalkId);
		setBookedSlot(builder.mBookedSlot);
		mTeacher = builder.mTeacher;
	}

	public boolean canBook()
	{
		// True only when the start is strictly after the current moment; a frame starting now or
		// earlier gives false. mFrameTimeFrom must be non-null.
		return (mFrameTimeFrom.compareTo(new Date()) > 0);
	}

	public boolean canUnbook()
	{
		// Same rule as booking, so a reservation can be cancelled only before the frame starts.
		return canBook();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Exact class match rather than instanceof, so a subclass instance never equals a Meeting.
		if (o == null || Meeting.class != o.getClass()) return false;
		Meeting meeting = (Meeting) o;
		// Only the frame id decides equality, matching hashCode, so two copies of one frame with
		// different booking state are equal.
		return mFrameId == meeting.mFrameId;
	}

	public int getBookedSlot()
	{
		return mBookedSlot;
	}

	public String getBusySlotFlags()
	{
		return mBusySlotFlags;
	}

	public int getBusySlotMask()
	{
		return mBusySlotMask;
	}

	public int getFrameHPos()
	{
		return mFrameHPos;
	}

	public int getFrameId()
	{
		return mFrameId;
	}

	public String getFramePlace()
	{
		return mFramePlace;
	}

	public Date getFrameTimeFrom()
	{
		return mFrameTimeFrom;
	}

	public String getFrameTimeRange()
	{
		return mFrameTimeRange;
	}

	public Date getFrameTimeTo()
	{
		return mFrameTimeTo;
	}

	public int getOverallSlots()
	{
		return mOverallSlots;
	}

	public int getTalkId()
	{
		return mTalkId;
	}

	public MTeacher getTeacher()
	{
		// Queries once by the composite key (id and user) and caches the row; if none matches, the
		// field stays null and the next call queries again.
		if (mTeacher == null)
		{
			Where where = SQLite.select().
					from(MTeacher.class).
					where(MTeacher_Table.id.is(mTeacherId));
			where.and(MTeacher_Table.user.is(mUser));
			mTeacher = (MTeacher) where.querySingle();
		}

		return mTeacher;
	}

	public int getTeacherId()
	{
		return mTeacherId;
	}

	@Override
	public int hashCode()
	{
		return mFrameId;
	}

	public boolean isAvailable()
	{
		// True when the flag string holds at least one '0' character, e.g. "110" gives true and
		// "111" false; the string must be non-null.
		return mBusySlotFlags.contains("0");
	}

	public boolean isReserved()
	{
		// Any positive slot number counts as reserved; 0 means no booking.
		return mBookedSlot > 0;
	}

	public void setBookedSlot(int bookedSlot)
	{
		mBookedSlot = bookedSlot;
	}

	public void setBusySlotFlags(String busySlotFlags)
	{
		mBusySlotFlags = busySlotFlags;
	}

	public void setFrameTimeFrom(Date time)
	{
		mFrameTimeFrom = time;
	}

	public void setFrameTimeTo(Date time)
	{
		mFrameTimeTo = time;
	}

	public void setTalkId(int talkId)
	{
		mTalkId = talkId;
	}

	public void setTeacherId(int teacherId)
	{
		mTeacherId = teacherId;
	}

	public void setUser(String user)
	{
		mUser = user;
	}

	@Override
	public String toString()
	{
		return "Meeting{" +
				"mFrameId=" + mFrameId +
				", mFrameTimeFrom=" + mFrameTimeFrom +
				", isReserved=" + isReserved() +
				'}';
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write order must match the read order in Meeting(Parcel); mTeacher is not written.
		dest.writeInt(this.mFrameId);
		dest.writeInt(this.mFrameHPos);
		dest.writeString(this.mFramePlace);
		dest.writeString(this.mFrameTimeRange);
		// A Parcel long cannot hold null, so a null date is written as -1 and read back as null.
		dest.writeLong(this.mFrameTimeFrom != null ? this.mFrameTimeFrom.getTime() : -1);
		dest.writeLong(this.mFrameTimeTo != null ? this.mFrameTimeTo.getTime() : -1);
		dest.writeInt(this.mOverallSlots);
		dest.writeInt(this.mBusySlotMask);
		dest.writeString(this.mBusySlotFlags);
		dest.writeInt(this.mTeacherId);
		dest.writeString(this.mUser);
		dest.writeInt(this.mTalkId);
		dest.writeInt(this.mBookedSlot);
	}

	protected Meeting(Parcel in)
	{
		this.mFrameId = in.readInt();
		this.mFrameHPos = in.readInt();
		this.mFramePlace = in.readString();
		this.mFrameTimeRange = in.readString();
		long tmpMFrameTimeFrom = in.readLong();
		this.mFrameTimeFrom = tmpMFrameTimeFrom == -1 ? null : new Date(tmpMFrameTimeFrom);
		long tmpMFrameTimeTo = in.readLong();
		this.mFrameTimeTo = tmpMFrameTimeTo == -1 ? null : new Date(tmpMFrameTimeTo);
		this.mOverallSlots = in.readInt();
		this.mBusySlotMask = in.readInt();
		this.mBusySlotFlags = in.readString();
		this.mTeacherId = in.readInt();
		this.mUser = in.readString();
		this.mTalkId = in.readInt();
		this.mBookedSlot = in.readInt();
	}

	@Override
	public int compareTo(Meeting meeting)
	{
		// Earlier start sorts first; equal starts fall back to frame id, e.g. two frames at 10:00
		// with ids 7 and 3 order as 3 then 7. Both start times must be non-null.
		int dateCompare = mFrameTimeFrom.compareTo(meeting.getFrameTimeFrom());

		return dateCompare == 0 ?
				Integer.compare(this.mFrameId, meeting.getFrameId()) :
				dateCompare;
	}

	/**
	 * Each setter stores one value and returns the builder for chaining; build() makes a new
	 * Meeting from the current values each time it is called.
	 */
	public static final class Builder
	{
		private int mFrameId;
		private int mFrameHPos;
		private String mFramePlace;
		private String mFrameTimeRange;
		private Date mFrameTimeFrom;
		private Date mFrameTimeTo;
		private int mOverallSlots;
		private int mBusySlotMask;
		private String mBusySlotFlags;
		private int mTeacherId;
		private String mUser;
		private int mTalkId;
		private int mBookedSlot;
		private MTeacher mTeacher;

		public Builder()
		{
		}

		public Builder bookedSlot(int val)
		{
			mBookedSlot = val;
			return this;
		}

		public Meeting build()
		{
			return new Meeting(this);
		}

		public Builder busySlotFlags(String val)
		{
			mBusySlotFlags = val;
			return this;
		}

		public Builder busySlotMask(int val)
		{
			mBusySlotMask = val;
			return this;
		}

		public Builder frameHPos(int val)
		{
			mFrameHPos = val;
			return this;
		}

		public Builder frameId(int val)
		{
			mFrameId = val;
			return this;
		}

		public Builder framePlace(String val)
		{
			mFramePlace = val;
			return this;
		}

		public Builder frameTimeFrom(Date val)
		{
			mFrameTimeFrom = val;
			return this;
		}

		public Builder frameTimeRange(String val)
		{
			mFrameTimeRange = val;
			return this;
		}

		public Builder frameTimeTo(Date val)
		{
			mFrameTimeTo = val;
			return this;
		}

		public Builder overallSlots(int val)
		{
			mOverallSlots = val;
			return this;
		}

		public Builder talkId(int val)
		{
			mTalkId = val;
			return this;
		}

		public Builder teacher(MTeacher val)
		{
			mTeacher = val;
			return this;
		}

		public Builder teacherId(int val)
		{
			mTeacherId = val;
			return this;
		}

		public Builder user(String val)
		{
			mUser = val;
			return this;
		}
	}

	/**
	 * Lets Android rebuild Meetings from a Parcel through the protected constructor.
	 */
	public static final Parcelable.Creator<Meeting> CREATOR = new Parcelable.Creator<Meeting>()
	{
		@Override
		public Meeting createFromParcel(Parcel source)
		{
			return new Meeting(source);
		}

		@Override
		public Meeting[] newArray(int size)
		{
			return new Meeting[size];
		}
	};
}
