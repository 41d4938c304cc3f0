/*
 * Bundles app configuration pieces (tips, sharing, default signatures, express lists, contact,
 * delivery times, links and benefits) so they can be filled from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same eight
 * fields in the same order, because a Parcel is read back strictly in sequence. ExpressData,
 * nested here, follows the same pattern for a default courier and a list of couriers.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.request.entity.feedback.ContactInfoEntity;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;

public class ConfigEntity implements Parcelable {
    private TipsEntity tips;
    private ShareEntity share;
    private DefaultSignEntity sign;
    private ExpressData express;
    private ContactInfoEntity contact;
    /**
     * The JSON key is deliver_time. Gson fills this list through the annotation, while the Java
     * side uses camel case.
     */
    @SerializedName("deliver_time")
    private List<String> deliverTime;
    private UrlEntity urls;
    private BenefitEntity benefit;

    /**
     * Reads in exactly the order writeToParcel writes: tips, share, sign, express, contact,
     * deliverTime, urls, benefit. Adding or moving a field on only one side would make every later
     * read take the wrong bytes.
     */
    public ConfigEntity(Parcel in) {
        tips = CompatUtils.readParcelable(in, TipsEntity.class);
        share = CompatUtils.readParcelable(in, ShareEntity.class);
        sign = CompatUtils.readParcelable(in, DefaultSignEntity.class);
        express = CompatUtils.readParcelable(in, ExpressData.class);
        contact = CompatUtils.readParcelable(in, ContactInfoEntity.class);
        // deliverTime is a string list, not a Parcelable, so it uses createStringArrayList, which
        // pairs with writeStringList below.
        deliverTime = in.createStringArrayList();
        urls = CompatUtils.readParcelable(in, UrlEntity.class);
        benefit = CompatUtils.readParcelable(in, BenefitEntity.class);
    }

    /**
     * Android looks up this field by name to rebuild the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ConfigEntity> CREATOR = new Creator<ConfigEntity>() {
        @Override
        public ConfigEntity createFromParcel(Parcel in) {
            return new ConfigEntity(in);
        }

        @Override
        public ConfigEntity[] newArray(int size) {
            return new ConfigEntity[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(tips, flags);
        dest.writeParcelable(share, flags);
        dest.writeParcelable(sign, flags);
        dest.writeParcelable(express, flags);
        dest.writeParcelable(contact, flags);
        dest.writeStringList(deliverTime);
        dest.writeParcelable(urls, flags);
        dest.writeParcelable(benefit, flags);
    }

    public BenefitEntity getBenefit() {
        return benefit;
    }

    public ContactInfoEntity getContact() {
        return contact;
    }

    public List<String> getDeliverTime() {
        return deliverTime;
    }


    /**
     * 获取快递数据
     */
    public ExpressData getExpress() {
        return express;
    }

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ShareEntity getShare() {
        return share;
    }

    public DefaultSignEntity getSign() {
        return sign;
    }

    public TipsEntity getTips() {
        return tips;
    }

    public UrlEntity getUrls() {
        return urls;
    }

    public void setBenefit(BenefitEntity benefit) {
        this.benefit = benefit;
    }

    public void setContact(ContactInfoEntity contact) {
        this.contact = contact;
    }

    public void setDeliverTime(List<String> deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setExpress(ExpressData express) {
        this.express = express;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public void setSign(DefaultSignEntity sign) {
        this.sign = sign;
    }

    public void setTips(TipsEntity tips) {
        this.tips = tips;
    }

    public void setUrls(UrlEntity urls) {
        this.urls = urls;
    }

    /**
     * Holds a default courier entry and the full courier list. Nothing here requires the default
     * to appear in the list.
     */
    public static class ExpressData implements Parcelable {
        /**
         * default is a Java keyword, so the JSON key is mapped onto defaultItem.
         */
        @SerializedName("default")
        private ExpressEntity defaultItem;
        private List<ExpressEntity> list;

        public ExpressData(Parcel in) {
            defaultItem = CompatUtils.readParcelable(in, ExpressEntity.class);
            // The list is read as a typed list with ExpressEntity.CREATOR, matching writeTypedList
            // below. The default item goes through writeParcelable, so the two use different
            // encodings and cannot be swapped.
            list = in.createTypedArrayList(ExpressEntity.CREATOR);
        }

        public static final Creator<ExpressData> CREATOR = new Creator<ExpressData>() {
            @Override
            public ExpressData createFromParcel(Parcel in) {
                return new ExpressData(in);
            }

            @Override
            public ExpressData[] newArray(int size) {
                return new ExpressData[size];
            }
        };

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeParcelable(defaultItem, flags);
            dest.writeTypedList(list);
        }

        public ExpressEntity getDefaultItem() {
            return defaultItem;
        }

        public List<ExpressEntity> getList() {
            return list;
        }

        public void setDefaultItem(ExpressEntity defaultItem) {
            this.defaultItem = defaultItem;
        }

        public void setList(List<ExpressEntity> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
