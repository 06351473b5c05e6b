/*
 * Holds one teacher entry with its folders. Gson fills it from JSON through the teacherId,
 * teacherName and folders keys, while the user and subject fields carry no annotation and are set
 * through setters or the Builder. Instances can travel between Android components as a Parcel, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;

import app.async.AsyncCrudModel;

import java.util.List;

public class Teacher extends AsyncCrudModel
  implements Parcelable {
  @SerializedName("teacherId")
  String mId;
  
  @SerializedName("teacherName")
  String mName;
  
  int mSubject;
  
  /**
   * Not a column of the teachers table, so it survives Parcel round trips but is never written or
   * read by Teacher_Table.
   */
  @SerializedName("folders")
  List<Folder> mFolders;
  
  String mUser;
  
  /**
   * user and subject go through their setters, the rest are copied directly; Builder fields left
   * unset become null or 0.
   */
  private Teacher(Builder builder) {
    setUser(builder.mUser);
    setSubject(builder.mSubject);
    this.mId = builder.mId;
    this.mName = builder.mName;
    this.mFolders = builder.mFolders;
  }
  
  public Teacher() {}
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  public List<Folder> getFolders() {
    return this.mFolders;
  }
  
  public String getId() {
    return this.mId;
  }
  
  public String getName() {
    return this.mName;
  }
  
  public int getSubject() {
    return this.mSubject;
  }
  
  public String getUser() {
    return this.mUser;
  }
  
  protected Teacher(Parcel parcel) {
    // Reads in the exact order writeToParcel writes: user, subject, id, name, folders. Changing
    // one side without the other shifts every later field.
    this.mUser = parcel.readString();
    this.mSubject = parcel.readInt();
    this.mId = parcel.readString();
    this.mName = parcel.readString();
    this.mFolders = parcel.createTypedArrayList(Folder.CREATOR);
  }
  
  public void setSubject(int subject) {
    this.mSubject = subject;
  }
  
  public void setUser(String user) {
    this.mUser = user;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.mUser);
    parcel.writeInt(this.mSubject);
    parcel.writeString(this.mId);
    parcel.writeString(this.mName);
    parcel.writeTypedList(this.mFolders);
  }
  
  public static final class Builder {
    private List<Folder> mFolders;
    
    private String mId;
    
    private String mName;
    
    private int mSubject;
    
    private String mUser;
    
    public Teacher build() {
      return new Teacher(this);
    }
    
    public Builder folders(List<Folder> folders) {
      this.mFolders = folders;
      return this;
    }
    
    public Builder id(String id) {
      this.mId = id;
      return this;
    }
    
    public Builder name(String name) {
      this.mName = name;
      return this;
    }
    
    public Builder subject(int subject) {
      this.mSubject = subject;
      return this;
    }
    
    public Builder user(String user) {
      this.mUser = user;
      return this;
    }
  }
  
  
  public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
      @Override
      public Teacher createFromParcel(Parcel parcel) {
        return new Teacher(parcel);
      }
      
      @Override
      public Teacher[] newArray(int size) {
        return new Teacher[size];
      }
    };
  
}
