/*
 * Holds the details one party submits for a shop check: identity card number, address and photo
 * URLs, the card's validity bounds, company name, licence code and pictures, and contact phone and
 * email. Every field has a plain getter and setter with no checks. Unlike most beans in this
 * package, it does not implement Serializable, so it cannot be put into an Intent extra as a
 * Serializable. The photo and picture fields hold strings, not image data.
 */
package com.android.bean;

public class ShopQC {

    private String nickname;
    private String idcard;
    private String idcardAddress;
    private String idcardFace;
    private String idcardBack;
    /**
     * Both validity bounds are longs that default to 0 until set; they are stored as given, with
     * no check of their order or units.
     */
    private long idcardValidStarttime;
    private long idcardValidEntime;
    private String companyName;
    private String licenseCode;
    private String licensePic;
    private String qualificationPic;
    private String contactPhone;
    private String email;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardAddress() {
        return idcardAddress;
    }

    public void setIdcardAddress(String idcardAddress) {
        this.idcardAddress = idcardAddress;
    }

    public String getIdcardFace() {
        return idcardFace;
    }

    public void setIdcardFace(String idcardFace) {
        this.idcardFace = idcardFace;
    }

    public String getIdcardBack() {
        return idcardBack;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }

    public long getIdcardValidStarttime() {
        return idcardValidStarttime;
    }

    public void setIdcardValidStarttime(long idcardValidStarttime) {
        this.idcardValidStarttime = idcardValidStarttime;
    }

    public long getIdcardValidEntime() {
        return idcardValidEntime;
    }

    public void setIdcardValidEntime(long idcardValidEntime) {
        this.idcardValidEntime = idcardValidEntime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public String getQualificationPic() {
        return qualificationPic;
    }

    public void setQualificationPic(String qualificationPic) {
        this.qualificationPic = qualificationPic;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
