/*
 * Gson model shared by several response shapes: category fields (id, title, slug, ordering, image,
 * parent and child categories), a web-series flag, a subscription transaction (plan, payment
 * method, customer, status, amount, dates), a linked video, view counts and a global price. Any
 * key missing from a given response leaves its field at null or 0, so callers must know which
 * shape they received. Accessors only copy values; several fields have getters but no setters and
 * are filled only by Gson reflection.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes each non-null nested GetTransactionUser,
 * GetPaymentMethod, GetSubscriptionPlan, VideoDetails, HomeParentCategory and list value, so each
 * must be Serializable or writeObject throws NotSerializableException.
 */
public class HomeCategory  implements Serializable {

    public int getIsWebSeries() {
        return isWebSeries;
    }

    /**
     * An int, so an absent key gives 0; it has a getter but no setter.
     */
    @Expose
    @SerializedName("is_web_series")
    private int isWebSeries;

    public List<HomeParentCategory> getAllSubcategories() {
        return allSubcategories;
    }

    public void setAllSubcategories(List<HomeParentCategory> allSubcategories) {
        this.allSubcategories = allSubcategories;
    }

    /**
     * Child entries use HomeParentCategory, the same type as the parent_category field; the list
     * is null when the key is absent, so iterate only after a null check.
     */
    @SerializedName("child_category")
    private List<HomeParentCategory> allSubcategories;

    /**
     * Returns the primitive id, 0 when unset or skipped.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }




    public int getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public String getPreferenceOrder() {
        return preferenceOrder;
    }

    public void setPreferenceOrder(String preferenceOrder) {
        this.preferenceOrder = preferenceOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public HomeParentCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(HomeParentCategory parentCategory) {
        this.parentCategory = parentCategory;
    }

    @SerializedName("category_order")
    private int categoryOrder;

    /**
     * Text, unlike the int categoryOrder, so sorting by it compares strings: "10" sorts before
     * "9".
     */
    @SerializedName("preference_order")
    private String preferenceOrder;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("slug")
    private String slug;

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public void setTransactionMessage(String transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(Integer subscriberId) {
        this.subscriberId = subscriberId;
    }

    public Integer getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public void setSubscriptionPlanId(Integer subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public Integer getUpdatorId() {
        return updatorId;
    }

    public void setUpdatorId(Integer updatorId) {
        this.updatorId = updatorId;
    }

    /**
     * createdAt and updatedAt are unparsed strings; any date comparison needs parsing by the
     * caller.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public GetTransactionUser getGetTransactionUser() {
        return getTransactionUser;
    }

    public void setGetTransactionUser(GetTransactionUser getTransactionUser) {
        this.getTransactionUser = getTransactionUser;
    }

    public GetPaymentMethod getGetPaymentMethod() {
        return getPaymentMethod;
    }

    public void setGetPaymentMethod(GetPaymentMethod getPaymentMethod) {
        this.getPaymentMethod = getPaymentMethod;
    }

    public GetSubscriptionPlan getGetSubscriptionPlan() {
        return getSubscriptionPlan;
    }

    public void setGetSubscriptionPlan(GetSubscriptionPlan getSubscriptionPlan) {
        this.getSubscriptionPlan = getSubscriptionPlan;
    }

    /**
     * Transaction and subscription fields: Integer ids are null when absent, and every value is
     * copied in and out without validation.
     */
    @SerializedName("payment_method_id")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Status and message are kept as raw strings; nothing here restricts their values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transaction_message")
    @Expose
    private String transactionMessage;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("subscriber_id")
    @Expose
    private Integer subscriberId;
    @SerializedName("subscription_plan_id")
    @Expose
    private Integer subscriptionPlanId;
    @SerializedName("creator_id")
    @Expose
    private Integer creatorId;
    @SerializedName("updator_id")
    @Expose
    private Integer updatorId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Nested objects for the transaction's user, payment method and plan; each stays null when its
     * key is missing.
     */
    @SerializedName("get_transaction_user")
    @Expose
    private GetTransactionUser getTransactionUser;
    @SerializedName("get_payment_method")
    @Expose
    private GetPaymentMethod getPaymentMethod;
    @SerializedName("get_subscription_plan")
    @Expose
    private GetSubscriptionPlan getSubscriptionPlan;
    /**
     * Amount is text and has a getter only; a caller needing a number must parse it and handle
     * null.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The video key maps to a full VideoDetails object, readable but not settable outside Gson.
     */
    @SerializedName("video")
    @Expose
    private VideoDetails videoData;

    public VideoDetails getVideoData() {
        return videoData;
    }

    /**
     * viewCount is an int, so a missing key reads as 0.
     */
    @SerializedName("view_count")
    @Expose
    private int viewCount;

    @SerializedName("global_view_count")
    private int globalViewCount;

    public int getViewCount() {
        return viewCount;
    }

    public int getGlobalViewCount() {
        return globalViewCount;
    }

    public String getGlobalPrice() {
        return globalPrice;
    }

    /**
     * Price stays text, like amount; null when the key is absent.
     */
    @SerializedName("global_price")
    @Expose
    private String globalPrice;

    public String getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * End date is a raw string; no date parsing or comparison happens here.
     */
    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("parent_category")
    private HomeParentCategory parentCategory;
}
