/*
 * A mutable holder for one card's values, filled field by field through its setters and read back
 * through its getters. No accessor checks, trims or converts anything, so each String stays null
 * and the theme stays 0 until its setter runs.
 */
package com.galrovel.digitalnfcard;

/**
 * One card row as the card lists show it. The id is the row's _id as text, and the number and mail
 * fields hold one value or two joined by ";".
 */
public class CardDataProvider {

    /**
     * Text form of the row key, for example "1" for the first row, the same form the tests pass to
     * ViewCardActivity as the itemId extra.
     */
    private String id;
    /**
     * Stored as a plain number; the editor tests save the last of the 11 theme choices as 10.
     */
    private int cardThemeId;
    private String headline;
    /**
     * The four text lines sit after the headline and before Facebook in the order insertNewCard
     * takes its fields.
     */
    private String textOne;
    private String textTwo;
    private String textThree;
    private String textFour;
    private String facebookName;
    private String instagramName;
    private String twitterName;
    /**
     * Keeps its "in/" or "company/" prefix, for example "company/acme", which the editor shows as
     * "acme" with the company box ticked.
     */
    private String linkedInName;
    private String skypeName;
    /**
     * Two filled boxes give "111;222", while a single filled box gives "555" with no separator.
     */
    private String whatsAppNumber;
    private String viberNumber;
    private String phoneNumber;
    private String mailName;
    /**
     * Passed whole to the map search, which URL-encodes it.
     */
    private String location;
    private String website;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCardThemeId() {
        return cardThemeId;
    }

    public void setCardThemeId(int cardThemeId) {
        this.cardThemeId = cardThemeId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getTextOne() {
        return textOne;
    }

    public void setTextOne(String textOne) {
        this.textOne = textOne;
    }

    public String getTextTwo() {
        return textTwo;
    }

    public void setTextTwo(String textTwo) {
        this.textTwo = textTwo;
    }

    public String getTextThree() {
        return textThree;
    }

    public void setTextThree(String textThree) {
        this.textThree = textThree;
    }

    public String getTextFour() {
        return textFour;
    }

    public void setTextFour(String textFour) {
        this.textFour = textFour;
    }

    public String getFacebookName() {
        return facebookName;
    }

    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    public String getInstagramName() {
        return instagramName;
    }

    public void setInstagramName(String instagramName) {
        this.instagramName = instagramName;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getLinkedInName() {
        return linkedInName;
    }

    public void setLinkedInName(String linkedInName) {
        this.linkedInName = linkedInName;
    }

    public String getSkypeName() {
        return skypeName;
    }

    public void setSkypeName(String skypeName) {
        this.skypeName = skypeName;
    }

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }

    public String getViberNumber() {
        return viberNumber;
    }

    public void setViberNumber(String viberNumber) {
        this.viberNumber = viberNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMailName() {
        return mailName;
    }

    public void setMailName(String mailName) {
        this.mailName = mailName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
