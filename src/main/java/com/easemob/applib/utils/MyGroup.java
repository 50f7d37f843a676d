/*
 * Holds a chat group's id, name and description, and can be passed inside an Intent or Bundle.
 */
package com.easemob.applib.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** A chat group (circle): its IM group id, name and description; handed to ChatAllHistoryActivity as "list". */
public class MyGroup implements Parcelable {
	private String id;
	private String name;
	private String info;

	public MyGroup() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The fields are written in the order id, name, info. createFromParcel must read them in
		// the same order, or the values end up in the wrong fields.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(info);
	}

	public static final Parcelable.Creator<MyGroup> CREATOR = new Parcelable.Creator<MyGroup>() {
		@Override
		public MyGroup createFromParcel(Parcel in) {
			MyGroup g = new MyGroup();
			g.setId(in.readString());
			g.setName(in.readString());
			g.setInfo(in.readString());
			return g;
		}

		@Override
		public MyGroup[] newArray(int size) {
			return new MyGroup[size];
		}
	};
}
