/*
 * Holds one category as four strings and supports both Android Parcel transfer and Java
 * serialization. writeToParcel and the Parcel constructor handle the fields in the same order, and
 * CREATOR lets the platform rebuild instances through that constructor. The only constructor takes
 * a Parcel, so plain Java code cannot create an instance without one.
 */
package com.renriria.dubbing.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeCateBean implements Parcelable, Serializable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in the Parcel constructor;
        // swapping two writes would, for example, put the name into cateId on the receiving side.
        dest.writeString(cateId);
        dest.writeString(cateName);
        dest.writeString(cateIndex);
        dest.writeString(cateIconUrl);
    }
    public static final Creator<HomeCateBean> CREATOR = new Creator<HomeCateBean>() {
        @Override
        public HomeCateBean createFromParcel(Parcel in) {
            return new HomeCateBean(in);
        }

        @Override
        public HomeCateBean[] newArray(int size) {
            return new HomeCateBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String getCateIconUrl() {
        return cateIconUrl;
    }

    private String cateId;
    private String cateName;
    private String cateIndex;
    private String cateIconUrl;

    public HomeCateBean(Parcel in) {
        cateId = in.readString();
        cateName = in.readString();
        cateIndex = in.readString();
        cateIconUrl= in.readString();
    }

    public String getCateId() {
        return cateId;
    }

    public String getCateIndex() {
        return cateIndex;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateIconUrl(String cateIconUrl) {
        this.cateIconUrl = cateIconUrl;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setCateIndex(String cateIndex) {
        this.cateIndex = cateIndex;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }
}
