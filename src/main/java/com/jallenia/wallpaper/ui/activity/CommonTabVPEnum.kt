/*
 * Parcelable enum that keeps a type code for each constant.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Parcel
import android.os.Parcelable

/**
 * 头像 表情包 目前 vp中显示不同内容
 */
enum class CommonTabVPEnum(val type:Int) : Parcelable {
    BIAOQINGBAO(5),TOUXIANG(4);
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written, and valueOf reads it back. Renaming a constant
     * therefore breaks any parcel that already holds it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<CommonTabVPEnum> {
        override fun createFromParcel(parcel: Parcel): CommonTabVPEnum {
            return CommonTabVPEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommonTabVPEnum?> {
            return arrayOfNulls(size)
        }
    }
}
