/*
 * Holds app-wide settings as one serializable bean: option lists such as price units, message
 * templates and several reason lists, flag and start-screen entries, many display switches, share
 * texts, upgrade information, contact numbers, fees and a few security-related values. Four inner
 * classes model list and share entries; being non-static, each instance is tied to a Config.
 * Getters return fields as stored; apart from break_appointment_bill, which starts at 30, every
 * field starts at its Java default until a setter runs. The accessors for the latest-version
 * fields do not pair by name, so check them before relying on property binding.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.List;

public class Config implements Serializable {


    private static final long serialVersionUID = 842527362140855949L;
    /**
     * Each list field is null until its setter runs, and the getter hands back the caller's own
     * list object, so edits through it change this Config.
     */
    private List<String> price_units;
    private List<String> msg_model;
    /**
     * Holds FlagsEntity items, while serv_flags below holds the separate Serv_flagsEntity type;
     * the two share field names but are not interchangeable.
     */
    private List<FlagsEntity> flags;
    private List<String> reject_serv_reasons;
    private List<String> refund_reject_reasons;
    private List<String> refund_apply_reasons;
    private List<String> reject_reasons;
    private List<Serv_flagsEntity> serv_flags;
    private List<Start_screensEntity> start_screens;
    /**
     * Every boolean switch here starts false, so an unset switch reads as off.
     */
    private boolean register_needs_phone;
    private boolean show_start_screen;
    private boolean show_banner2;
    private boolean show_kaidian_tip;
    private boolean show_new_order_phone;
    private boolean shareOrder;
    private boolean shareOrder2;
    private boolean showBubble;
    private boolean open_comment;
    /**
     * The boolean isLatestVersion and the String latestVersion share the setter name
     * setLatestVersion, told apart only by argument type; their getters are isLatestVersion() and
     * getLatestVersion().
     */
    private boolean isLatestVersion;
    private boolean forceUpgrade;
    private String latestVersion;
    private String upgradeContent;

    private String systemId;
    private String shareUrl;
    private String shareContent;
    private String shareTitle;
    private String shareIcon;
    private String invite_code_text_title;
    private String invite_code_text_body;
    /**
     * An int rather than a boolean; the class attaches no meaning to particular values.
     */
    private int show_im_read;
    private SharedOrder2DataEntity sharedOrder2Data;
    /**
     * Any Config made through its constructor starts with 30 here, so getBreak_appointment_bill
     * returns 30.0 until setBreak_appointment_bill replaces it.
     */
    private double break_appointment_bill = 30;//默认 30 元，客户违约的罚金
    private boolean show_initiate_pay;// 显示技师发起支付功能（即：预约号支付功能
    /**
     * Stored as a plain list; no matching against text happens in this class.
     */
    private List<String> sensitiveWords;
    /**
     * Kept as text; the class does not parse it into a time.
     */
    private String expiration;
    private boolean serviceUpgrade;//服务版本提示升级
    private String serviceUpgradeTip;//富文本

    private String businessPhone;//业务专员
    private String kefuPhone;//客服电话
    private double insure_fee;//保险费

    /**
     * meetingCitys and uploadDomain are plain stored values with no defaults, so they read as null
     * until set.
     */
    private List<String> meetingCitys;
    private String uploadDomain;
    private int check_proxy;
    /**
     * Stored as the received string; no key parsing or validation happens here.
     */
    private String service_public_key;

    /**
     * insure_fee reads 0.0 if never set, unlike break_appointment_bill, which has its own starting
     * value.
     */
    public double getInsure_fee() {
        return insure_fee;
    }

    public void setInsure_fee(double insure_fee) {
        this.insure_fee = insure_fee;
    }

    public List<String> getMeetingCitys() {
        return meetingCitys;
    }

    public void setMeetingCitys(List<String> meetingCitys) {
        this.meetingCitys = meetingCitys;
    }

    public String getUploadDomain() {
        return uploadDomain;
    }

    public void setUploadDomain(String uploadDomain) {
        this.uploadDomain = uploadDomain;
    }

    /**
     * 安全检测，1-开启，0-关闭
     * @return
     */
    public int getCheck_proxy() {
        // Returned as stored, so values other than the documented 1 and 0 pass through unchanged
        // for callers to handle.
        return check_proxy;
    }

    public void setCheck_proxy(int check_proxy) {
        this.check_proxy = check_proxy;
    }

    /**
     * 关闭无效用户评论
     */
    public void setOpen_comment(boolean open_comment) {
        this.open_comment = open_comment;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setShareOrder(boolean shareOrder) {
        this.shareOrder = shareOrder;
    }

    public void setPrice_units(List<String> price_units) {
        this.price_units = price_units;
    }

    public void setFlags(List<FlagsEntity> flags) {
        this.flags = flags;
    }

    public void setRegister_needs_phone(boolean register_needs_phone) {
        this.register_needs_phone = register_needs_phone;
    }

    public void setReject_serv_reasons(List<String> reject_serv_reasons) {
        this.reject_serv_reasons = reject_serv_reasons;
    }

    public void setRefund_apply_reasons(List<String> refund_apply_reasons) {
        this.refund_apply_reasons = refund_apply_reasons;
    }

    public void setRefund_reject_reasons(List<String> refund_reject_reasons) {
        this.refund_reject_reasons = refund_reject_reasons;
    }

    public void setReject_reasons(List<String> reject_reasons) {
        this.reject_reasons = reject_reasons;
    }

    public void setShow_start_screen(boolean show_start_screen) {
        this.show_start_screen = show_start_screen;
    }

    public void setStart_screens(List<Start_screensEntity> start_screens) {
        this.start_screens = start_screens;
    }

    public void setServ_flags(List<Serv_flagsEntity> serv_flags) {
        this.serv_flags = serv_flags;
    }

    public void setShow_banner2(boolean show_banner2) {
        this.show_banner2 = show_banner2;
    }

    public void setShow_kaidian_tip(boolean show_kaidian_tip) {
        this.show_kaidian_tip = show_kaidian_tip;
    }

    public void setShow_new_order_phone(boolean show_new_order_phone) {
        this.show_new_order_phone = show_new_order_phone;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setMsg_model(List<String> msg_model) {
        this.msg_model = msg_model;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * color keeps the text as received. The sample here uses a 0x prefix while Serv_flagsEntity's
     * uses #, so code reading colors from both lists must handle both forms. Like the other
     * nested entities, this one implements Serializable.
     */
    public class FlagsEntity implements Serializable {

        /**
         * flag : 新顾客
         * color : 0xff7e46f3
         */

        private String flag;
        private String color;


        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFlag() {
            return flag;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Each start screen entry keeps four strings whose expected values are listed below, but
     * nothing here checks them against those lists.
     */
    public class Start_screensEntity implements Serializable {

        private static final long serialVersionUID = 6545468147078236158L;

        /**
         * imgUrl :
         * type : config ||order
         * platform：android || ios
         * target ：order ||web
         */

        private String imgUrl;
        private String type;
        private String platform;
        private String target;


        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }


        public void setType(String type) {
            this.type = type;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setTarget(String target) {
            this.target = target;
        }


        public String getImgUrl() {
            return imgUrl;
        }

        public String getType() {
            return type;
        }

        public String getPlatform() {
            return platform;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * Same two-string shape as FlagsEntity but a distinct type: it is the element type of
     * serv_flags, while FlagsEntity is that of flags.
     */
    public class Serv_flagsEntity implements Serializable{

        private static final long serialVersionUID = -7199594955365338005L;

        /**
         * flag : 新服务
         * color : #ff7e46f3
         */

        private String flag;
        private String color;

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFlag() {
            return flag;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Returns the top-level share link, not the one inside sharedOrder2Data.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Null until set; the nested share values are read through this object, not through the
     * top-level share getters.
     */
    public SharedOrder2DataEntity getSharedOrder2Data() {
        return sharedOrder2Data;
    }

    public void setSharedOrder2Data(SharedOrder2DataEntity sharedOrder2Data) {
        this.sharedOrder2Data = sharedOrder2Data;
    }

    /**
     * The shareOrder2 switch and sharedOrder2Data are set independently; nothing here requires the
     * data when the switch is on.
     */
    public void setShareOrder2(boolean shareOrder2) {
        this.shareOrder2 = shareOrder2;
    }

    public boolean isOpen_comment() {
        return open_comment;
    }

    public String getSystemId() {
        return systemId;
    }

    /**
     * Carries a second set of share texts plus button and image addresses; it is separate from the
     * top-level shareUrl, shareTitle, shareContent and shareIcon, so setting one set never changes
     * the other.
     */
    public class SharedOrder2DataEntity implements Serializable {

        private static final long serialVersionUID = -7736786955766614083L;

        private String shareContent;
        private String shareTitle;
        private String shareIcon;
        private String shareUrl;
        private String shareButtonImg;
        private String shareImg;

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareButtonImg(String shareButtonImg) {
            this.shareButtonImg = shareButtonImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareButtonImg() {
            return shareButtonImg;
        }

        public String getShareImg() {
            return shareImg;
        }
    }

    public boolean isShareOrder() {
        return shareOrder;
    }

    public List<String> getPrice_units() {
        return price_units;
    }

    public List<FlagsEntity> getFlags() {
        return flags;
    }

    public boolean isRegister_needs_phone() {
        return register_needs_phone;
    }

    public List<String> getReject_serv_reasons() {
        return reject_serv_reasons;
    }

    public List<String> getRefund_reject_reasons() {
        return refund_reject_reasons;
    }

    public List<String> getRefund_apply_reasons() {
        return refund_apply_reasons;
    }

    public List<String> getReject_reasons() {
        return reject_reasons;
    }


    public boolean isShow_start_screen() {
        return show_start_screen;
    }

    /**
     * Returns the stored list; each entry's platform and target are left for callers to filter.
     */
    public List<Start_screensEntity> getStart_screens() {
        return start_screens;
    }

    public List<Serv_flagsEntity> getServ_flags() {
        return serv_flags;
    }

    public boolean isShow_banner2() {
        return show_banner2;
    }

    public boolean isShow_kaidian_tip() {
        return show_kaidian_tip;
    }

    public boolean isShow_new_order_phone() {
        return show_new_order_phone;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public List<String> getMsg_model() {
        return msg_model;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public boolean isShareOrder2() {
        return shareOrder2;
    }

    public boolean isLatestVersion() {
        return isLatestVersion;
    }

    /**
     * This overload sets the boolean flag; passing a String instead reaches the overload that sets
     * latestVersion.
     */
    public void setLatestVersion(boolean isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    /**
     * Sets the version text only; the boolean isLatestVersion is left as it was.
     */
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * forceUpgrade is stored independently of isLatestVersion and latestVersion; the class does
     * not derive one from another.
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public String getInvite_code_text_title() {
        return invite_code_text_title;
    }

    public void setInvite_code_text_title(String invite_code_text_title) {
        this.invite_code_text_title = invite_code_text_title;
    }

    public String getInvite_code_text_body() {
        return invite_code_text_body;
    }

    public void setInvite_code_text_body(String invite_code_text_body) {
        this.invite_code_text_body = invite_code_text_body;
    }

    public int getShow_im_read() {
        return show_im_read;
    }

    public void setShow_im_read(int show_im_read) {
        this.show_im_read = show_im_read;
    }

    public double getBreak_appointment_bill() {
        return break_appointment_bill;
    }

    /**
     * Accepts any double, including zero or negative values; no range check happens here.
     */
    public void setBreak_appointment_bill(double break_appointment_bill) {
        this.break_appointment_bill = break_appointment_bill;
    }

    public boolean isShow_initiate_pay() {
        return show_initiate_pay;
    }

    public void setShow_initiate_pay(boolean show_initiate_pay) {
        this.show_initiate_pay = show_initiate_pay;
    }

    public List<String> getSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * serviceUpgrade and serviceUpgradeTip are independent; the tip may be set while the switch
     * stays false.
     */
    public boolean isServiceUpgrade() {
        return serviceUpgrade;
    }

    public void setServiceUpgrade(boolean serviceUpgrade) {
        this.serviceUpgrade = serviceUpgrade;
    }

    public String getServiceUpgradeTip() {
        return serviceUpgradeTip;
    }

    public void setServiceUpgradeTip(String serviceUpgradeTip) {
        this.serviceUpgradeTip = serviceUpgradeTip;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getKefuPhone() {
        return kefuPhone;
    }

    public void setKefuPhone(String kefuPhone) {
        this.kefuPhone = kefuPhone;
    }

    /**
     * Returns the key text exactly as set, or null if it was never set.
     */
    public String getService_public_key() {
        return service_public_key;
    }

    public void setService_public_key(String service_public_key) {
        this.service_public_key = service_public_key;
    }
}
