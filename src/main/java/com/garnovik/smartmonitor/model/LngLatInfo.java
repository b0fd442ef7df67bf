/*
 * Holds one flat record of text properties that Gson reads from and writes to JSON, and that Java
 * serialization can also read and write. Every field is a private String with a plain getter and
 * setter, and each field's JSON key is fixed by @SerializedName to the same spelling as the field.
 * No method computes, checks or links values. Data enters the fields from a Gson parse or a setter
 * and leaves through the getters or toJson, so callers must parse any numeric, date or flag
 * meaning themselves.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written under the old shape then fail to read
 * with InvalidClassException. Because equals, hashCode and toString are not overridden, two
 * instances with identical values are unequal, hash by identity and print as the class name plus a
 * hash. The implicit public no-argument constructor leaves every field null.
 */
public class LngLatInfo implements Serializable {

    @SerializedName("acceptanceCriteria")
    private String acceptanceCriteria;
    /**
     * Both Java serialization and Gson's defaults cover every non-static, non-transient field.
     * Marking a field transient drops it from both, so it would neither be filled from JSON nor
     * survive writeObject and readObject.
     */
    @SerializedName("actualAshArea")
    private String actualAshArea;
    /**
     * The address parts are stored separately and never joined here, so a caller composing a full
     * address decides the order. That caller must skip null parts, because string concatenation
     * turns a null into the literal text "null".
     */
    @SerializedName("address")
    private String address;
    @SerializedName("addressArea")
    private String addressArea;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("addressOther")
    private String addressOther;
    @SerializedName("addressProvince")
    private String addressProvince;
    /**
     * Date values stay as whatever text the payload carried, and nothing here checks their format.
     * Sorting them with compareTo uses character order, which matches time order only for
     * fixed-width forms: a value with a one-digit day can sort after a two-digit day that starts
     * with 1.
     */
    @SerializedName("advancePaymentDate")
    private String advancePaymentDate;
    @SerializedName("afterSalesExitTime")
    private String afterSalesExitTime;
    /**
     * Weight text must be parsed before any arithmetic. Double.parseDouble("12.5") gives 12.5, an
     * empty string throws NumberFormatException and a null field throws NullPointerException, so
     * callers need to check for both before converting.
     */
    @SerializedName("aluminumPartWeight")
    private String aluminumPartWeight;
    @SerializedName("areaComputeMode")
    private String areaComputeMode;
    /**
     * Ids are kept as text even when they look numeric, so an id with leading zeros or with more
     * digits than a long can hold stays intact. Converting it to a number could change it or
     * reject it.
     */
    @SerializedName("assistantUserId")
    private String assistantUserId;
    @SerializedName("assistantUserName")
    private String assistantUserName;
    /**
     * Count text sorts as characters: "9".compareTo("10") is positive, so a String sort puts 9
     * after 10. Parse with Integer.parseInt before comparing; that call rejects surrounding spaces
     * and decimals, so " 3" and "3.0" both throw NumberFormatException.
     */
    @SerializedName("bidNum")
    private String bidNum;
    @SerializedName("bidTime")
    private String bidTime;
    @SerializedName("biddingBudget")
    private String biddingBudget;
    /**
     * Money text converts exactly with new BigDecimal("0.10"), which keeps two decimal places.
     * Going through double instead makes 0.1 + 0.2 come out as 0.30000000000000004. The BigDecimal
     * constructor throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("billingAmount")
    private String billingAmount;
    @SerializedName("billingArea")
    private String billingArea;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("buildArea")
    private String buildArea;
    @SerializedName("changeArea")
    private String changeArea;
    @SerializedName("changeClimbingFrameInstall")
    private String changeClimbingFrameInstall;
    @SerializedName("changeClimbingFrameSum")
    private String changeClimbingFrameSum;
    @SerializedName("climbingFrameInstall")
    private String climbingFrameInstall;
    @SerializedName("climbingFrameSum")
    private String climbingFrameSum;
    @SerializedName("climbingHeight")
    private String climbingHeight;
    @SerializedName("climbingSeatNum")
    private String climbingSeatNum;
    @SerializedName("concreteContactArea")
    private String concreteContactArea;
    @SerializedName("consignee")
    private String consignee;
    /**
     * Keeping phone text as a String preserves leading zeros and a leading plus sign. Converting
     * "0123" to an int would give 123 and lose the zero.
     */
    @SerializedName("consigneeTel")
    private String consigneeTel;
    @SerializedName("constructionArea")
    private String constructionArea;
    @SerializedName("contractReceivable")
    private String contractReceivable;
    @SerializedName("contractor")
    private String contractor;
    @SerializedName("correlationId")
    private String correlationId;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * With Gson's default settings, toJson omits null fields. A record parsed from JSON that
     * lacked this key therefore writes back without the key, not with "createdDate": null.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("currentDeepenFile")
    private String currentDeepenFile;
    @SerializedName("degreeDifficulty")
    private String degreeDifficulty;
    /**
     * Nothing in this class reads this value or any other, so holding a record here never filters
     * or hides it. Whatever the stored text means is decided by the code that reads it.
     */
    @SerializedName("delFlag")
    private String delFlag;
    @SerializedName("deliveryTime")
    private String deliveryTime;
    @SerializedName("designArea")
    private String designArea;
    @SerializedName("designChangeArea")
    private String designChangeArea;
    @SerializedName("designContactPhone")
    private String designContactPhone;
    @SerializedName("designEnd")
    private String designEnd;
    @SerializedName("designLeader")
    private String designLeader;
    @SerializedName("designPrice")
    private String designPrice;
    @SerializedName("designStart")
    private String designStart;
    @SerializedName("designWinningId")
    private String designWinningId;
    @SerializedName("designWinningName")
    private String designWinningName;
    @SerializedName("engineeringCategory")
    private String engineeringCategory;
    @SerializedName("estimatePerimeter")
    private String estimatePerimeter;
    @SerializedName("estimatedFormworkArea")
    private String estimatedFormworkArea;
    @SerializedName("exitFormworkArea")
    private String exitFormworkArea;
    @SerializedName("exitMaterialsAluminum")
    private String exitMaterialsAluminum;
    @SerializedName("exitMaterialsSteel")
    private String exitMaterialsSteel;
    /**
     * Turning this text into a java.time value needs a pattern that matches the payload exactly.
     * LocalDate.parse without a formatter accepts only the ISO yyyy-MM-dd form and throws
     * DateTimeParseException for anything else, including text with a time part.
     */
    @SerializedName("expectedCompletionTime")
    private String expectedCompletionTime;
    @SerializedName("firstFloorBeginTime")
    private String firstFloorBeginTime;
    @SerializedName("firstFloorEndTime")
    private String firstFloorEndTime;
    @SerializedName("firstFloorLiftingTime")
    private String firstFloorLiftingTime;
    @SerializedName("firstFloorPouringTime")
    private String firstFloorPouringTime;
    @SerializedName("floorHeight")
    private String floorHeight;
    @SerializedName("floorSurvey")
    private String floorSurvey;
    @SerializedName("fullPaymentDate")
    private String fullPaymentDate;
    @SerializedName("goodsType")
    private String goodsType;
    @SerializedName("guidInsuranceWay")
    private String guidInsuranceWay;
    @SerializedName("guidanceEnd")
    private String guidanceEnd;
    @SerializedName("guidancePrice")
    private String guidancePrice;
    @SerializedName("guidanceStart")
    private String guidanceStart;
    @SerializedName("homeDelivery")
    private String homeDelivery;
    /**
     * Because equals is not overridden, a HashSet or a list contains check treats two parses of
     * the same record as different objects. Code that must match records has to compare the id
     * strings with equals, and must allow for a null id when the payload lacked this key.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("installWinningId")
    private String installWinningId;
    @SerializedName("installWinningName")
    private String installWinningName;
    @SerializedName("installationCompletionTime")
    private String installationCompletionTime;
    @SerializedName("isAttachedShellModel")
    private String isAttachedShellModel;
    /**
     * Flag text is not converted to boolean here. Boolean.parseBoolean returns true only for
     * "true" in any letter case, so "1", "yes" and null all give false. A JSON true arrives as
     * "true" and a JSON 1 as "1", and the two parse differently.
     */
    @SerializedName("isBid")
    private String isBid;
    @SerializedName("isBidWorker")
    private String isBidWorker;
    @SerializedName("isChange")
    private String isChange;
    @SerializedName("isDesignPay")
    private String isDesignPay;
    @SerializedName("isIndustrialWorkers")
    private String isIndustrialWorkers;
    @SerializedName("isInstallPay")
    private String isInstallPay;
    @SerializedName("isManufacturerPay")
    private String isManufacturerPay;
    @SerializedName("isPublisherPay")
    private String isPublisherPay;
    @SerializedName("isRecorded")
    private String isRecorded;
    @SerializedName("isUsePlatformAptitudes")
    private String isUsePlatformAptitudes;
    @SerializedName("labourWinningId")
    private String labourWinningId;
    @SerializedName("labourWinningName")
    private String labourWinningName;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    /**
     * No setter touches this field or createdDate. Changing any other property through its setter
     * leaves both timestamps as they were until a caller sets them explicitly.
     */
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("lastModifiedName")
    private String lastModifiedName;
    /**
     * A JSON number at this key is stored as its text, so 30.5 becomes "30.5" and an integer 30
     * becomes "30"; Double.parseDouble turns either back into a double. The two coordinate fields
     * are filled independently, so one can be null while the other holds text, and a position
     * needs both checked.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("liftFloor")
    private String liftFloor;
    @SerializedName("lng")
    private String lng;
    @SerializedName("lossloadStatus")
    private String lossloadStatus;
    @SerializedName("lossloadWarning")
    private String lossloadWarning;
    @SerializedName("manufacturerWinningId")
    private String manufacturerWinningId;
    @SerializedName("manufacturerWinningName")
    private String manufacturerWinningName;
    @SerializedName("materialsEntryTime")
    private String materialsEntryTime;
    /**
     * If the payload holds encoded JSON inside a string at this key, the text is kept as it is and
     * needs a second Gson parse to read its parts. A bare JSON object at the key aborts the outer
     * parse instead.
     */
    @SerializedName("monitoringInfo")
    private String monitoringInfo;
    @SerializedName("nonStainingAreaRoof")
    private String nonStainingAreaRoof;
    @SerializedName("offerDemand")
    private String offerDemand;
    @SerializedName("overloadStatus")
    private String overloadStatus;
    @SerializedName("overloadWarning")
    private String overloadWarning;
    @SerializedName("partner")
    private String partner;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentRemark")
    private String paymentRemark;
    @SerializedName("personnelEntryTime")
    private String personnelEntryTime;
    @SerializedName("position")
    private String position;
    @SerializedName("positionId")
    private String positionId;
    @SerializedName("productionCompletionTime")
    private String productionCompletionTime;
    @SerializedName("productionFinishRemark")
    private String productionFinishRemark;
    @SerializedName("projectCategory")
    private String projectCategory;
    @SerializedName("projectClassify")
    private String projectClassify;
    @SerializedName("projectContent")
    private String projectContent;
    /**
     * A JSON array at this key makes fromJson throw, because Gson will not turn an array into a
     * String. The partly built record is discarded with it, so one such value loses every other
     * field in that payload too.
     */
    @SerializedName("projectFileList")
    private String projectFileList;
    @SerializedName("projectGuidance")
    private String projectGuidance;
    @SerializedName("projectGuidanceTel")
    private String projectGuidanceTel;
    @SerializedName("projectLeader")
    private String projectLeader;
    @SerializedName("projectLeaderTel")
    private String projectLeaderTel;
    @SerializedName("projectMaterialsInventoryList")
    private String projectMaterialsInventoryList;
    @SerializedName("projectMemberList")
    private String projectMemberList;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectNumber")
    private String projectNumber;
    @SerializedName("projectOpenDate")
    private String projectOpenDate;
    @SerializedName("projectPlanCompletionDate")
    private String projectPlanCompletionDate;
    @SerializedName("projectPrice")
    private String projectPrice;
    @SerializedName("projectRange")
    private String projectRange;
    /**
     * A switch statement on a null String throws NullPointerException, so code switching on this
     * value needs a null check first. Matching is exact and case-sensitive, so "A" and "a" fall
     * into different cases.
     */
    @SerializedName("projectStatus")
    private String projectStatus;
    @SerializedName("projectType")
    private String projectType;
    @SerializedName("publisherDate")
    private String publisherDate;
    @SerializedName("publisherId")
    private String publisherId;
    @SerializedName("publisherName")
    private String publisherName;
    @SerializedName("pwbdms")
    private String pwbdms;
    @SerializedName("qualificationCertificateRequirement")
    private String qualificationCertificateRequirement;
    @SerializedName("qualityRequirement")
    private String qualityRequirement;
    @SerializedName("receiptAddress")
    private String receiptAddress;
    @SerializedName("receivablesStatus")
    private String receivablesStatus;
    @SerializedName("reinforcementSystem")
    private String reinforcementSystem;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("retainWinningId")
    private String retainWinningId;
    @SerializedName("retainWinningName")
    private String retainWinningName;
    @SerializedName("secondaryServiceFee")
    private String secondaryServiceFee;
    @SerializedName("serviceContact")
    private String serviceContact;
    @SerializedName("serviceType")
    private String serviceType;
    @SerializedName("settlementAmount")
    private String settlementAmount;
    @SerializedName("settlementTrade")
    private String settlementTrade;
    @SerializedName("siteSupplement")
    private String siteSupplement;
    @SerializedName("stainedAreaStandardLayer")
    private String stainedAreaStandardLayer;
    @SerializedName("steelPartWeight")
    private String steelPartWeight;
    @SerializedName("supplementaryArea")
    private String supplementaryArea;
    @SerializedName("sysIssueArea")
    private String sysIssueArea;
    @SerializedName("technicalCounterpart")
    private String technicalCounterpart;
    @SerializedName("technicalCounterpartId")
    private String technicalCounterpartId;
    @SerializedName("technicalCounterpartTel")
    private String technicalCounterpartTel;
    @SerializedName("templateArea")
    private String templateArea;
    @SerializedName("templateSystem")
    private String templateSystem;
    @SerializedName("templateType")
    private String templateType;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("tenderAnnouncement")
    private String tenderAnnouncement;
    /**
     * Each area value is independent text. Setting this one leaves estimatedFormworkArea,
     * templateArea and every other area field unchanged, so any total or difference between them
     * must be computed and stored by the caller.
     */
    @SerializedName("totalFormworkArea")
    private String totalFormworkArea;
    /**
     * Nothing ties this field to unitPrice or to any area. A unitPrice of "50" and an area of "20"
     * do not make totalPrice "1000" unless a caller multiplies the parsed values and sets the
     * result.
     */
    @SerializedName("totalPrice")
    private String totalPrice;
    @SerializedName("transportationType")
    private String transportationType;
    @SerializedName("undertakeStatus")
    private String undertakeStatus;
    @SerializedName("unitPrice")
    private String unitPrice;
    @SerializedName("warningStatus")
    private String warningStatus;
    @SerializedName("waybillNo")
    private String waybillNo;
    /**
     * A field added to this class must use a serialized name that no other field uses. Gson throws
     * IllegalArgumentException when it builds the adapter for a class that declares two fields
     * with the same JSON name.
     */
    @SerializedName("workStatus")
    private String workStatus;
    /**
     * Integer.parseInt("12") gives 12, but a value above 2147483647, such as "3000000000", throws
     * NumberFormatException instead of wrapping. Larger counts need Long.parseLong.
     */
    @SerializedName("workersNumber")
    private String workersNumber;

    /**
     * Gson reads and writes the fields directly by reflection and never calls getters or setters.
     * Logic added to this getter would change what callers see but not what toJson emits.
     */
    public String getAcceptanceCriteria() {
        return acceptanceCriteria;
    }

    /**
     * Stores the given reference without checks: null clears the value, and empty or
     * whitespace-only text is kept as it is. Because fromJson bypasses setters, any validation
     * placed here would not run on parsed data.
     */
    public void setAcceptanceCriteria(String acceptanceCriteria) {
        this.acceptanceCriteria = acceptanceCriteria;
    }

    public String getActualAshArea() {
        return actualAshArea;
    }

    public void setActualAshArea(String actualAshArea) {
        this.actualAshArea = actualAshArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressOther() {
        return addressOther;
    }

    public void setAddressOther(String addressOther) {
        this.addressOther = addressOther;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public String getAdvancePaymentDate() {
        return advancePaymentDate;
    }

    public void setAdvancePaymentDate(String advancePaymentDate) {
        this.advancePaymentDate = advancePaymentDate;
    }

    public String getAfterSalesExitTime() {
        return afterSalesExitTime;
    }

    public void setAfterSalesExitTime(String afterSalesExitTime) {
        this.afterSalesExitTime = afterSalesExitTime;
    }

    public String getAluminumPartWeight() {
        return aluminumPartWeight;
    }

    public void setAluminumPartWeight(String aluminumPartWeight) {
        this.aluminumPartWeight = aluminumPartWeight;
    }

    public String getAreaComputeMode() {
        return areaComputeMode;
    }

    public void setAreaComputeMode(String areaComputeMode) {
        this.areaComputeMode = areaComputeMode;
    }

    public String getAssistantUserId() {
        return assistantUserId;
    }

    public void setAssistantUserId(String assistantUserId) {
        this.assistantUserId = assistantUserId;
    }

    public String getAssistantUserName() {
        return assistantUserName;
    }

    public void setAssistantUserName(String assistantUserName) {
        this.assistantUserName = assistantUserName;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getBiddingBudget() {
        return biddingBudget;
    }

    public void setBiddingBudget(String biddingBudget) {
        this.biddingBudget = biddingBudget;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        this.billingAmount = billingAmount;
    }

    public String getBillingArea() {
        return billingArea;
    }

    public void setBillingArea(String billingArea) {
        this.billingArea = billingArea;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getChangeArea() {
        return changeArea;
    }

    public void setChangeArea(String changeArea) {
        this.changeArea = changeArea;
    }

    public String getChangeClimbingFrameInstall() {
        return changeClimbingFrameInstall;
    }

    public void setChangeClimbingFrameInstall(String changeClimbingFrameInstall) {
        this.changeClimbingFrameInstall = changeClimbingFrameInstall;
    }

    public String getChangeClimbingFrameSum() {
        return changeClimbingFrameSum;
    }

    public void setChangeClimbingFrameSum(String changeClimbingFrameSum) {
        this.changeClimbingFrameSum = changeClimbingFrameSum;
    }

    public String getClimbingFrameInstall() {
        return climbingFrameInstall;
    }

    public void setClimbingFrameInstall(String climbingFrameInstall) {
        this.climbingFrameInstall = climbingFrameInstall;
    }

    public String getClimbingFrameSum() {
        return climbingFrameSum;
    }

    public void setClimbingFrameSum(String climbingFrameSum) {
        this.climbingFrameSum = climbingFrameSum;
    }

    public String getClimbingHeight() {
        return climbingHeight;
    }

    public void setClimbingHeight(String climbingHeight) {
        this.climbingHeight = climbingHeight;
    }

    public String getClimbingSeatNum() {
        return climbingSeatNum;
    }

    public void setClimbingSeatNum(String climbingSeatNum) {
        this.climbingSeatNum = climbingSeatNum;
    }

    public String getConcreteContactArea() {
        return concreteContactArea;
    }

    public void setConcreteContactArea(String concreteContactArea) {
        this.concreteContactArea = concreteContactArea;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeTel() {
        return consigneeTel;
    }

    public void setConsigneeTel(String consigneeTel) {
        this.consigneeTel = consigneeTel;
    }

    public String getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(String constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getContractReceivable() {
        return contractReceivable;
    }

    public void setContractReceivable(String contractReceivable) {
        this.contractReceivable = contractReceivable;
    }

    public String getContractor() {
        return contractor;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the text exactly as parsed or last set, with no trimming or reformatting. Two
     * records that hold the same moment written in different formats therefore compare unequal.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getCurrentDeepenFile() {
        return currentDeepenFile;
    }

    public void setCurrentDeepenFile(String currentDeepenFile) {
        this.currentDeepenFile = currentDeepenFile;
    }

    public String getDegreeDifficulty() {
        return degreeDifficulty;
    }

    public void setDegreeDifficulty(String degreeDifficulty) {
        this.degreeDifficulty = degreeDifficulty;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDesignArea() {
        return designArea;
    }

    public void setDesignArea(String designArea) {
        this.designArea = designArea;
    }

    public String getDesignChangeArea() {
        return designChangeArea;
    }

    public void setDesignChangeArea(String designChangeArea) {
        this.designChangeArea = designChangeArea;
    }

    public String getDesignContactPhone() {
        return designContactPhone;
    }

    public void setDesignContactPhone(String designContactPhone) {
        this.designContactPhone = designContactPhone;
    }

    public String getDesignEnd() {
        return designEnd;
    }

    public void setDesignEnd(String designEnd) {
        this.designEnd = designEnd;
    }

    public String getDesignLeader() {
        return designLeader;
    }

    public void setDesignLeader(String designLeader) {
        this.designLeader = designLeader;
    }

    public String getDesignPrice() {
        return designPrice;
    }

    public void setDesignPrice(String designPrice) {
        this.designPrice = designPrice;
    }

    public String getDesignStart() {
        return designStart;
    }

    public void setDesignStart(String designStart) {
        this.designStart = designStart;
    }

    public String getDesignWinningId() {
        return designWinningId;
    }

    public void setDesignWinningId(String designWinningId) {
        this.designWinningId = designWinningId;
    }

    public String getDesignWinningName() {
        return designWinningName;
    }

    public void setDesignWinningName(String designWinningName) {
        this.designWinningName = designWinningName;
    }

    public String getEngineeringCategory() {
        return engineeringCategory;
    }

    public void setEngineeringCategory(String engineeringCategory) {
        this.engineeringCategory = engineeringCategory;
    }

    public String getEstimatePerimeter() {
        return estimatePerimeter;
    }

    public void setEstimatePerimeter(String estimatePerimeter) {
        this.estimatePerimeter = estimatePerimeter;
    }

    public String getEstimatedFormworkArea() {
        return estimatedFormworkArea;
    }

    public void setEstimatedFormworkArea(String estimatedFormworkArea) {
        this.estimatedFormworkArea = estimatedFormworkArea;
    }

    public String getExitFormworkArea() {
        return exitFormworkArea;
    }

    public void setExitFormworkArea(String exitFormworkArea) {
        this.exitFormworkArea = exitFormworkArea;
    }

    public String getExitMaterialsAluminum() {
        return exitMaterialsAluminum;
    }

    public void setExitMaterialsAluminum(String exitMaterialsAluminum) {
        this.exitMaterialsAluminum = exitMaterialsAluminum;
    }

    public String getExitMaterialsSteel() {
        return exitMaterialsSteel;
    }

    public void setExitMaterialsSteel(String exitMaterialsSteel) {
        this.exitMaterialsSteel = exitMaterialsSteel;
    }

    public String getExpectedCompletionTime() {
        return expectedCompletionTime;
    }

    public void setExpectedCompletionTime(String expectedCompletionTime) {
        this.expectedCompletionTime = expectedCompletionTime;
    }

    public String getFirstFloorBeginTime() {
        return firstFloorBeginTime;
    }

    public void setFirstFloorBeginTime(String firstFloorBeginTime) {
        this.firstFloorBeginTime = firstFloorBeginTime;
    }

    public String getFirstFloorEndTime() {
        return firstFloorEndTime;
    }

    public void setFirstFloorEndTime(String firstFloorEndTime) {
        this.firstFloorEndTime = firstFloorEndTime;
    }

    public String getFirstFloorLiftingTime() {
        return firstFloorLiftingTime;
    }

    public void setFirstFloorLiftingTime(String firstFloorLiftingTime) {
        this.firstFloorLiftingTime = firstFloorLiftingTime;
    }

    public String getFirstFloorPouringTime() {
        return firstFloorPouringTime;
    }

    public void setFirstFloorPouringTime(String firstFloorPouringTime) {
        this.firstFloorPouringTime = firstFloorPouringTime;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getFloorSurvey() {
        return floorSurvey;
    }

    public void setFloorSurvey(String floorSurvey) {
        this.floorSurvey = floorSurvey;
    }

    public String getFullPaymentDate() {
        return fullPaymentDate;
    }

    public void setFullPaymentDate(String fullPaymentDate) {
        this.fullPaymentDate = fullPaymentDate;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGuidInsuranceWay() {
        return guidInsuranceWay;
    }

    public void setGuidInsuranceWay(String guidInsuranceWay) {
        this.guidInsuranceWay = guidInsuranceWay;
    }

    public String getGuidanceEnd() {
        return guidanceEnd;
    }

    public void setGuidanceEnd(String guidanceEnd) {
        this.guidanceEnd = guidanceEnd;
    }

    public String getGuidancePrice() {
        return guidancePrice;
    }

    public void setGuidancePrice(String guidancePrice) {
        this.guidancePrice = guidancePrice;
    }

    public String getGuidanceStart() {
        return guidanceStart;
    }

    public void setGuidanceStart(String guidanceStart) {
        this.guidanceStart = guidanceStart;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    /**
     * Returns null when the payload had no id key. A HashMap accepts one null key, so every such
     * record put into a map keyed by this value would collapse onto that single entry.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstallWinningId() {
        return installWinningId;
    }

    public void setInstallWinningId(String installWinningId) {
        this.installWinningId = installWinningId;
    }

    public String getInstallWinningName() {
        return installWinningName;
    }

    public void setInstallWinningName(String installWinningName) {
        this.installWinningName = installWinningName;
    }

    public String getInstallationCompletionTime() {
        return installationCompletionTime;
    }

    public void setInstallationCompletionTime(String installationCompletionTime) {
        this.installationCompletionTime = installationCompletionTime;
    }

    public String getIsAttachedShellModel() {
        return isAttachedShellModel;
    }

    public void setIsAttachedShellModel(String isAttachedShellModel) {
        this.isAttachedShellModel = isAttachedShellModel;
    }

    public String getIsBid() {
        return isBid;
    }

    public void setIsBid(String isBid) {
        this.isBid = isBid;
    }

    public String getIsBidWorker() {
        return isBidWorker;
    }

    public void setIsBidWorker(String isBidWorker) {
        this.isBidWorker = isBidWorker;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public String getIsDesignPay() {
        return isDesignPay;
    }

    public void setIsDesignPay(String isDesignPay) {
        this.isDesignPay = isDesignPay;
    }

    public String getIsIndustrialWorkers() {
        return isIndustrialWorkers;
    }

    public void setIsIndustrialWorkers(String isIndustrialWorkers) {
        this.isIndustrialWorkers = isIndustrialWorkers;
    }

    public String getIsInstallPay() {
        return isInstallPay;
    }

    public void setIsInstallPay(String isInstallPay) {
        this.isInstallPay = isInstallPay;
    }

    public String getIsManufacturerPay() {
        return isManufacturerPay;
    }

    public void setIsManufacturerPay(String isManufacturerPay) {
        this.isManufacturerPay = isManufacturerPay;
    }

    public String getIsPublisherPay() {
        return isPublisherPay;
    }

    public void setIsPublisherPay(String isPublisherPay) {
        this.isPublisherPay = isPublisherPay;
    }

    public String getIsRecorded() {
        return isRecorded;
    }

    /**
     * Takes text, so a boolean must be converted before it is stored. String.valueOf(true) gives
     * "true", which Boolean.parseBoolean reads back as true, so that round trip stays consistent.
     */
    public void setIsRecorded(String isRecorded) {
        this.isRecorded = isRecorded;
    }

    public String getIsUsePlatformAptitudes() {
        return isUsePlatformAptitudes;
    }

    public void setIsUsePlatformAptitudes(String isUsePlatformAptitudes) {
        this.isUsePlatformAptitudes = isUsePlatformAptitudes;
    }

    public String getLabourWinningId() {
        return labourWinningId;
    }

    public void setLabourWinningId(String labourWinningId) {
        this.labourWinningId = labourWinningId;
    }

    public String getLabourWinningName() {
        return labourWinningName;
    }

    public void setLabourWinningName(String labourWinningName) {
        this.labourWinningName = labourWinningName;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedName() {
        return lastModifiedName;
    }

    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    /**
     * Returns text, not a number, so equality here is textual. "30.5" and "30.50" give the same
     * double when parsed, but equals reports the strings as different.
     */
    public String getLat() {
        return lat;
    }

    /**
     * Accepts any text with no numeric or range check. Whatever is set here is what toJson writes,
     * so a non-numeric string passed in is emitted unchanged under the "lat" key.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLiftFloor() {
        return liftFloor;
    }

    public void setLiftFloor(String liftFloor) {
        this.liftFloor = liftFloor;
    }

    /**
     * Double.parseDouble ignores leading and trailing whitespace, so " 120.1 " parses to 120.1. A
     * comma decimal separator, as in "120,1", throws NumberFormatException.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLossloadStatus() {
        return lossloadStatus;
    }

    public void setLossloadStatus(String lossloadStatus) {
        this.lossloadStatus = lossloadStatus;
    }

    public String getLossloadWarning() {
        return lossloadWarning;
    }

    public void setLossloadWarning(String lossloadWarning) {
        this.lossloadWarning = lossloadWarning;
    }

    public String getManufacturerWinningId() {
        return manufacturerWinningId;
    }

    public void setManufacturerWinningId(String manufacturerWinningId) {
        this.manufacturerWinningId = manufacturerWinningId;
    }

    public String getManufacturerWinningName() {
        return manufacturerWinningName;
    }

    public void setManufacturerWinningName(String manufacturerWinningName) {
        this.manufacturerWinningName = manufacturerWinningName;
    }

    public String getMaterialsEntryTime() {
        return materialsEntryTime;
    }

    public void setMaterialsEntryTime(String materialsEntryTime) {
        this.materialsEntryTime = materialsEntryTime;
    }

    public String getMonitoringInfo() {
        return monitoringInfo;
    }

    public void setMonitoringInfo(String monitoringInfo) {
        this.monitoringInfo = monitoringInfo;
    }

    public String getNonStainingAreaRoof() {
        return nonStainingAreaRoof;
    }

    public void setNonStainingAreaRoof(String nonStainingAreaRoof) {
        this.nonStainingAreaRoof = nonStainingAreaRoof;
    }

    public String getOfferDemand() {
        return offerDemand;
    }

    public void setOfferDemand(String offerDemand) {
        this.offerDemand = offerDemand;
    }

    public String getOverloadStatus() {
        return overloadStatus;
    }

    public void setOverloadStatus(String overloadStatus) {
        this.overloadStatus = overloadStatus;
    }

    public String getOverloadWarning() {
        return overloadWarning;
    }

    public void setOverloadWarning(String overloadWarning) {
        this.overloadWarning = overloadWarning;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getPersonnelEntryTime() {
        return personnelEntryTime;
    }

    public void setPersonnelEntryTime(String personnelEntryTime) {
        this.personnelEntryTime = personnelEntryTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getProductionCompletionTime() {
        return productionCompletionTime;
    }

    public void setProductionCompletionTime(String productionCompletionTime) {
        this.productionCompletionTime = productionCompletionTime;
    }

    public String getProductionFinishRemark() {
        return productionFinishRemark;
    }

    public void setProductionFinishRemark(String productionFinishRemark) {
        this.productionFinishRemark = productionFinishRemark;
    }

    public String getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }

    public String getProjectClassify() {
        return projectClassify;
    }

    public void setProjectClassify(String projectClassify) {
        this.projectClassify = projectClassify;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    /**
     * Returns one string, never a collection. A payload that delivered encoded list text as a
     * string leaves the splitting or parsing to the caller.
     */
    public String getProjectFileList() {
        return projectFileList;
    }

    public void setProjectFileList(String projectFileList) {
        this.projectFileList = projectFileList;
    }

    public String getProjectGuidance() {
        return projectGuidance;
    }

    public void setProjectGuidance(String projectGuidance) {
        this.projectGuidance = projectGuidance;
    }

    public String getProjectGuidanceTel() {
        return projectGuidanceTel;
    }

    public void setProjectGuidanceTel(String projectGuidanceTel) {
        this.projectGuidanceTel = projectGuidanceTel;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public String getProjectLeaderTel() {
        return projectLeaderTel;
    }

    public void setProjectLeaderTel(String projectLeaderTel) {
        this.projectLeaderTel = projectLeaderTel;
    }

    public String getProjectMaterialsInventoryList() {
        return projectMaterialsInventoryList;
    }

    public void setProjectMaterialsInventoryList(String projectMaterialsInventoryList) {
        this.projectMaterialsInventoryList = projectMaterialsInventoryList;
    }

    public String getProjectMemberList() {
        return projectMemberList;
    }

    /**
     * Takes a single String, so a caller holding a java.util.List must encode it first. Passing
     * list.toString() stores text such as "[a, b]", which is not valid JSON and would not parse
     * back as an array.
     */
    public void setProjectMemberList(String projectMemberList) {
        this.projectMemberList = projectMemberList;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getProjectOpenDate() {
        return projectOpenDate;
    }

    public void setProjectOpenDate(String projectOpenDate) {
        this.projectOpenDate = projectOpenDate;
    }

    public String getProjectPlanCompletionDate() {
        return projectPlanCompletionDate;
    }

    public void setProjectPlanCompletionDate(String projectPlanCompletionDate) {
        this.projectPlanCompletionDate = projectPlanCompletionDate;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getProjectRange() {
        return projectRange;
    }

    public void setProjectRange(String projectRange) {
        this.projectRange = projectRange;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    /**
     * No set of allowed values is enforced, so any text can be stored and later serialized,
     * including text the rest of the program does not handle.
     */
    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getPublisherDate() {
        return publisherDate;
    }

    public void setPublisherDate(String publisherDate) {
        this.publisherDate = publisherDate;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPwbdms() {
        return pwbdms;
    }

    public void setPwbdms(String pwbdms) {
        this.pwbdms = pwbdms;
    }

    public String getQualificationCertificateRequirement() {
        return qualificationCertificateRequirement;
    }

    public void setQualificationCertificateRequirement(String qualificationCertificateRequirement) {
        this.qualificationCertificateRequirement = qualificationCertificateRequirement;
    }

    public String getQualityRequirement() {
        return qualityRequirement;
    }

    public void setQualityRequirement(String qualityRequirement) {
        this.qualityRequirement = qualityRequirement;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public String getReceivablesStatus() {
        return receivablesStatus;
    }

    public void setReceivablesStatus(String receivablesStatus) {
        this.receivablesStatus = receivablesStatus;
    }

    public String getReinforcementSystem() {
        return reinforcementSystem;
    }

    public void setReinforcementSystem(String reinforcementSystem) {
        this.reinforcementSystem = reinforcementSystem;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRetainWinningId() {
        return retainWinningId;
    }

    public void setRetainWinningId(String retainWinningId) {
        this.retainWinningId = retainWinningId;
    }

    public String getRetainWinningName() {
        return retainWinningName;
    }

    public void setRetainWinningName(String retainWinningName) {
        this.retainWinningName = retainWinningName;
    }

    public String getSecondaryServiceFee() {
        return secondaryServiceFee;
    }

    public void setSecondaryServiceFee(String secondaryServiceFee) {
        this.secondaryServiceFee = secondaryServiceFee;
    }

    public String getServiceContact() {
        return serviceContact;
    }

    public void setServiceContact(String serviceContact) {
        this.serviceContact = serviceContact;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns text, so summing amounts across records means parsing each one. A single null or
     * empty entry makes a plain parsing loop throw partway through, leaving the running total
     * incomplete.
     */
    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettlementTrade() {
        return settlementTrade;
    }

    public void setSettlementTrade(String settlementTrade) {
        this.settlementTrade = settlementTrade;
    }

    public String getSiteSupplement() {
        return siteSupplement;
    }

    public void setSiteSupplement(String siteSupplement) {
        this.siteSupplement = siteSupplement;
    }

    public String getStainedAreaStandardLayer() {
        return stainedAreaStandardLayer;
    }

    public void setStainedAreaStandardLayer(String stainedAreaStandardLayer) {
        this.stainedAreaStandardLayer = stainedAreaStandardLayer;
    }

    public String getSteelPartWeight() {
        return steelPartWeight;
    }

    public void setSteelPartWeight(String steelPartWeight) {
        this.steelPartWeight = steelPartWeight;
    }

    public String getSupplementaryArea() {
        return supplementaryArea;
    }

    public void setSupplementaryArea(String supplementaryArea) {
        this.supplementaryArea = supplementaryArea;
    }

    public String getSysIssueArea() {
        return sysIssueArea;
    }

    public void setSysIssueArea(String sysIssueArea) {
        this.sysIssueArea = sysIssueArea;
    }

    public String getTechnicalCounterpart() {
        return technicalCounterpart;
    }

    public void setTechnicalCounterpart(String technicalCounterpart) {
        this.technicalCounterpart = technicalCounterpart;
    }

    public String getTechnicalCounterpartId() {
        return technicalCounterpartId;
    }

    public void setTechnicalCounterpartId(String technicalCounterpartId) {
        this.technicalCounterpartId = technicalCounterpartId;
    }

    public String getTechnicalCounterpartTel() {
        return technicalCounterpartTel;
    }

    public void setTechnicalCounterpartTel(String technicalCounterpartTel) {
        this.technicalCounterpartTel = technicalCounterpartTel;
    }

    public String getTemplateArea() {
        return templateArea;
    }

    public void setTemplateArea(String templateArea) {
        this.templateArea = templateArea;
    }

    public String getTemplateSystem() {
        return templateSystem;
    }

    public void setTemplateSystem(String templateSystem) {
        this.templateSystem = templateSystem;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenderAnnouncement() {
        return tenderAnnouncement;
    }

    public void setTenderAnnouncement(String tenderAnnouncement) {
        this.tenderAnnouncement = tenderAnnouncement;
    }

    public String getTotalFormworkArea() {
        return totalFormworkArea;
    }

    public void setTotalFormworkArea(String totalFormworkArea) {
        this.totalFormworkArea = totalFormworkArea;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTransportationType() {
        return transportationType;
    }

    public void setTransportationType(String transportationType) {
        this.transportationType = transportationType;
    }

    public String getUndertakeStatus() {
        return undertakeStatus;
    }

    public void setUndertakeStatus(String undertakeStatus) {
        this.undertakeStatus = undertakeStatus;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Compare with the constant on the left, as in "1".equals(getWarningStatus()), which returns
     * false for null. Calling equals on the returned value itself throws NullPointerException when
     * the key was absent.
     */
    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * Compare identifier text with equals, not ==. Strings from separate parses can be distinct
     * objects even when their characters match, so == may report false for the same number.
     */
    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkersNumber() {
        return workersNumber;
    }

    /**
     * Like every field here, this one is plain, non-volatile and unsynchronized. A value set on
     * one thread is guaranteed visible to another only after some synchronization between them,
     * such as passing the object through a lock or a concurrent queue.
     */
    public void setWorkersNumber(String workersNumber) {
        this.workersNumber = workersNumber;
    }
}
