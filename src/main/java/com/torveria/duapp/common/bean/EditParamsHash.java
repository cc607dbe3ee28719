/*
 * Records ten int hash values, one for each edit aspect such as filter, sticker, crop, puzzle and
 * background, so that two edit states can be compared and parcelled as a whole. equals and
 * hashCode both use all ten fields. writeToParcel and the Parcel constructor share one fixed order
 * that starts with filterHashCode.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class EditParamsHash implements Parcelable {
    public static final Parcelable.Creator<EditParamsHash> CREATOR = new Parcelable.Creator<EditParamsHash>() {

        @Override // android.os.Parcelable.Creator
        public EditParamsHash createFromParcel(Parcel parcel) {
            return new EditParamsHash(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public EditParamsHash[] newArray(int size) {
            return new EditParamsHash[size];
        }
    };
    /**
     * The fields are declared alphabetically, but every method handles them in another order; the
     * parcel order is the one that must stay stable.
     */
    public int adjustHashCode;
    public int albumStickerHashCode;
    public int backgroundHashCode;
    public int cropHashCode;
    public int filterHashCode;
    public int markedProductHashCode;
    public int pagHashCode;
    public int puzzleCropHashCode;
    public int puzzleHashCode;
    public int stickerHashCode;

    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditParamsHash)) {
            return false;
        }
        EditParamsHash editParamsHash = (EditParamsHash) obj;
        if (this.filterHashCode != editParamsHash.filterHashCode) {
            return false;
        }
        if (this.stickerHashCode != editParamsHash.stickerHashCode) {
            return false;
        }
        if (this.cropHashCode != editParamsHash.cropHashCode) {
            return false;
        }
        if (this.puzzleCropHashCode != editParamsHash.puzzleCropHashCode) {
            return false;
        }
        if (this.pagHashCode != editParamsHash.pagHashCode) {
            return false;
        }
        if (this.adjustHashCode != editParamsHash.adjustHashCode) {
            return false;
        }
        if (this.backgroundHashCode != editParamsHash.backgroundHashCode) {
            return false;
        }
        if (this.markedProductHashCode != editParamsHash.markedProductHashCode) {
            return false;
        }
        if (this.puzzleHashCode != editParamsHash.puzzleHashCode) {
            return false;
        }
        return this.albumStickerHashCode == editParamsHash.albumStickerHashCode;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the ten fields in the equals order as h = h * 31 + next, so equal objects get
        // equal hashes, and int overflow wraps silently. For example, puzzleHashCode 1,
        // albumStickerHashCode 2 and all others 0 give 1 * 31 + 2 = 33.
        return (((((((((((((((((this.filterHashCode * 31) + this.stickerHashCode) * 31) + this.cropHashCode) * 31) + this.puzzleCropHashCode) * 31) + this.pagHashCode) * 31) + this.adjustHashCode) * 31) + this.backgroundHashCode) * 31) + this.markedProductHashCode) * 31) + this.puzzleHashCode) * 31) + this.albumStickerHashCode;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Write order: filter, sticker, crop, puzzleCrop, pag, adjust, background, markedProduct,
        // puzzle, albumSticker. Since all are ints, a read in the wrong order would not fail but
        // would only swap values.
        parcel.writeInt(this.filterHashCode);
        parcel.writeInt(this.stickerHashCode);
        parcel.writeInt(this.cropHashCode);
        parcel.writeInt(this.puzzleCropHashCode);
        parcel.writeInt(this.pagHashCode);
        parcel.writeInt(this.adjustHashCode);
        parcel.writeInt(this.backgroundHashCode);
        parcel.writeInt(this.markedProductHashCode);
        parcel.writeInt(this.puzzleHashCode);
        parcel.writeInt(this.albumStickerHashCode);
    }

    public EditParamsHash() {
    }

    public EditParamsHash(Parcel parcel) {
        // Reads in the same order as writeToParcel. A field added to the class must go into
        // equals, hashCode, writeToParcel and here, at matching positions.
        this.filterHashCode = parcel.readInt();
        this.stickerHashCode = parcel.readInt();
        this.cropHashCode = parcel.readInt();
        this.puzzleCropHashCode = parcel.readInt();
        this.pagHashCode = parcel.readInt();
        this.adjustHashCode = parcel.readInt();
        this.backgroundHashCode = parcel.readInt();
        this.markedProductHashCode = parcel.readInt();
        this.puzzleHashCode = parcel.readInt();
        this.albumStickerHashCode = parcel.readInt();
    }
}
