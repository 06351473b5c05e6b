/*
 * Holds one user's identity, personal data and school details, filled from JSON through the
 * @SerializedName keys, by the Builder, or as a dummy card. It is also Parcelable: writeToParcel
 * and the Parcel constructor must keep the same field order, because reads happen in sequence.
 * Display helpers build the avatar URL, the initials and a label that changes when the user type
 * is 'G'. Equality is based on mIdentity alone.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.AppPreferences;

import java.util.Date;
import java.util.Locale;

/**
 * A card holds the identity, personal data and school of a user.
 */
public class Card extends AsyncCrudModel implements Parcelable {

	/**
	 * Lets Android rebuild cards from a Parcel through the protected Parcel constructor.
	 */
	public static final Creator<Card> CREATOR = new Creator<Card>() {
		@Override
		public Card createFromParcel(Parcel in) {
			return new Card(in);
		}

		@Override
		public Card[] newArray(int size) {
			return new Card[size];
		}
	};

	@SerializedName("ident")
	String mIdentity;
	@SerializedName("usrType")
	char mType;
	@SerializedName("usrId")
	String mId;
	@SerializedName("miurSchoolCode")
	String mMiurSchoolCode;
	@SerializedName("miurDivisionCode")
	String mMiurDivisionCode;
	@SerializedName("firstName")
	String mName;
	@SerializedName("lastName")
	String mSurname;
	@SerializedName("birthDate")
	Date mBirthDate;
	@SerializedName("fiscalCode")
	String mCodF;
	@SerializedName("schName")
	String mSchoolName;
	@SerializedName("schCode")
	String mSchoolCode;
	@SerializedName("schDedication")
	String mSchoolDedication;
	@SerializedName("schCity")
	String mSchoolCity;
	@SerializedName("schProv")
	String mSchoolProv;

	/**
	 * Gives a card with "?" in every text field, '?' as type and the current time as birth date,
	 * so display code has non-null values to show.
	 */
	public static Card createDummyCard() {
		return new Card(true);
	}

	public Card() {
		super();
	}

	/**
	 * Copies every builder field as it is; fields never set on the builder stay null, and the type
	 * stays the char value 0.
	 */
	private Card(Builder builder) {
		mIdentity = builder.mIdentity;
		mType = builder.mType;
		mId = builder.mId;
		mMiurSchoolCode = builder.mMiurSchoolCode;
		mMiurDivisionCode = builder.mMiurDivisionCode;
		mName = builder.mName;
		mSurname = builder.mSurname;
		mBirthDate = builder.mBirthDate;
		mCodF = builder.mCodF;
		mSchoolName = builder.mSchoolName;
		mSchoolCode = builder.mSchoolCode;
		mSchoolDedication = builder.mSchoolDedication;
		mSchoolCity = builder.mSchoolCity;
		mSchoolProv = builder.mSchoolProv;
	}

	private Card(boolean dummy) {
		mIdentity = "?";
		mType = '?';
		mId = "?";
		mMiurSchoolCode = "?";
		mMiurDivisionCode = "?";
		mName = "?";
		mSurname = "?";
		mBirthDate = new Date();
		mCodF = "?";
		mSchoolName = "?";
		mSchoolCode = "?";
		mSchoolDedication = "?";
		mSchoolCity = "?";
		mSchoolProv = "?";
	}

	protected Card(Parcel in) {
		mIdentity = in.readString();
		// The type was written as an int char code, so it is cast back to char here.
		mType = (char) in.readInt();
		mId = in.readString();
		mMiurSchoolCode = in.readString();
		mMiurDivisionCode = in.readString();
		mName = in.readString();
		mSurname = in.readString();
		long timestamp = in.readLong();
		// -1 is the marker written for a null birth date, so it is turned back into null.
		mBirthDate = timestamp == -1 ? null : new Date(timestamp);
		mCodF = in.readString();
		mSchoolName = in.readString();
		mSchoolCode = in.readString();
		mSchoolDedication = in.readString();
		mSchoolCity = in.readString();
		mSchoolProv = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mIdentity);
		// Field order here must match the read order in Card(Parcel); moving one write shifts
		// every field that comes after it.
		dest.writeInt(mType);
		dest.writeString(mId);
		dest.writeString(mMiurSchoolCode);
		dest.writeString(mMiurDivisionCode);
		dest.writeString(mName);
		dest.writeString(mSurname);
		dest.writeLong(mBirthDate != null ? mBirthDate.getTime() : -1);
		dest.writeString(mCodF);
		dest.writeString(mSchoolName);
		dest.writeString(mSchoolCode);
		dest.writeString(mSchoolDedication);
		dest.writeString(mSchoolCity);
		dest.writeString(mSchoolProv);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || Card.class != o.getClass()) {
			return false;
		}
		Card card = (Card) o;
		// Only mIdentity is compared; this card's mIdentity must be non-null, or the call throws.
		return mIdentity.equals(card.mIdentity);
	}

	@Override
	public int hashCode() {
		return mId.hashCode();
	}

	public String getAvatarUrl(Context context) {
		String url = AppPreferences.create(context).getUrl();
		Locale locale = Locale.getDefault();
		// Joins the base URL from AppPreferences with the type and id: type 'S' and id "123" give
		// the base followed by "/rest/v1/users/S123/avatar".
		return String.format(locale, "%s/rest/v1/users/%c%s/avatar", url, getType(), getId());
	}

	public Date getBirthDate() {
		return mBirthDate;
	}

	public String getCodF() {
		return mCodF;
	}

	public String getId() {
		return mId;
	}

	public String getIdentity() {
		return mIdentity;
	}

	public String getInitials() {
		// Takes the first uppercased letter of name and surname, so name "ab" and surname "cd"
		// give "AC". Either value being empty makes substring throw, and a null value makes
		// toUpperCase throw.
		return mName.toUpperCase().substring(0, 1) + mSurname.toUpperCase().substring(0, 1);
	}

	public String getMiurDivisionCode() {
		return mMiurDivisionCode;
	}

	public String getMiurSchoolCode() {
		return mMiurSchoolCode;
	}

	public String getName() {
		return mName;
	}

	public String getNameAndSurname(Context context) {
		String nameAndSurname = getName() + " " + getSurname();
		// For a 'G' user the full name is passed as the format argument of the lbl_parent_of
		// string; otherwise it is returned unchanged.
		return isParent() ? context.getString(R.string.lbl_parent_of, nameAndSurname) : nameAndSurname;
	}

	public String getSchoolCity() {
		return mSchoolCity;
	}

	public String getSchoolCode() {
		return mSchoolCode;
	}

	public String getSchoolDedication() {
		return mSchoolDedication;
	}

	public String getSchoolName() {
		return mSchoolName;
	}

	public String getSchoolProv() {
		return mSchoolProv;
	}

	public String getSurname() {
		return mSurname;
	}

	public char getType() {
		return mType;
	}

	public boolean isParent() {
		return getType() == 'G';
	}

	/**
	 * Fluent setters that each return the same builder; build() may be called with any subset of
	 * fields set.
	 */
	public static final class Builder {

		private String mIdentity;
		private char mType;
		private String mId;
		private String mMiurSchoolCode;
		private String mMiurDivisionCode;
		private String mName;
		private String mSurname;
		private Date mBirthDate;
		private String mCodF;
		private String mSchoolName;
		private String mSchoolCode;
		private String mSchoolDedication;
		private String mSchoolCity;
		private String mSchoolProv;

		public Builder birthDate(Date val) {
			mBirthDate = val;
			return this;
		}

		public Card build() {
			return new Card(this);
		}

		public Builder codF(String val) {
			mCodF = val;
			return this;
		}

		public Builder id(String val) {
			mId = val;
			return this;
		}

		public Builder identity(String val) {
			mIdentity = val;
			return this;
		}

		public Builder miurDivisionCode(String miurDivisionCode) {
			mMiurDivisionCode = miurDivisionCode;
			return this;
		}

		public Builder miurSchoolCode(String val) {
			mMiurSchoolCode = val;
			return this;
		}

		public Builder name(String val) {
			mName = val;
			return this;
		}

		public Builder schoolCity(String schCity) {
			mSchoolCity = schCity;
			return this;
		}

		public Builder schoolCode(String val) {
			mSchoolCode = val;
			return this;
		}

		public Builder schoolDedication(String schDedication) {
			mSchoolDedication = schDedication;
			return this;
		}

		public Builder schoolName(String val) {
			mSchoolName = val;
			return this;
		}

		public Builder schoolProv(String schProv) {
			mSchoolProv = schProv;
			return this;
		}

		public Builder surname(String val) {
			mSurname = val;
			return this;
		}

		public Builder type(char usrType) {
			mType = usrType;
			return this;
		}
	}

}
