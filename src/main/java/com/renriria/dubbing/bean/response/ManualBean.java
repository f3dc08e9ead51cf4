/*
 * Holds one manual entry, made of an index, a title and a link, and supports both Android Parcel
 * transfer and Java serialization. writeToParcel and the Parcel constructor handle the three
 * fields in the same order, index, title and link, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.renriria.dubbing.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ManualBean implements Serializable, Parcelable {
    private String index;
    private String title;
    private String link;

    /**
     * This is the only constructor, so an instance always starts from a Parcel; the read order
     * must match writeToParcel, or values land in the wrong fields.
     */
    public ManualBean(Parcel in) {
        index = in.readString();
        title = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(index);
        dest.writeString(title);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ManualBean> CREATOR = new Creator<ManualBean>() {
        @Override
        public ManualBean createFromParcel(Parcel in) {
            return new ManualBean(in);
        }

        @Override
        public ManualBean[] newArray(int size) {
            return new ManualBean[size];
        }
    };

    public String getIndex() {
        return index;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Wraps each field in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ManualBean{" +
                "index='" + index + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
