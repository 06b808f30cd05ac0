/*
 * Serializable record of one promotion attached to a product, filled through its setters and sent
 * between screens inside a Bundle. It holds no logic: each setter stores its value as given, with
 * no checks, and each getter returns it unchanged. Every field is a primitive or String, so the
 * whole object serializes without extra work.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;

/**
 * One promotion rule of a product (1 flash sale, 2 full gift, 3 self-paid gift), built on the phone
 * and passed to ZhengceDetailActivity inside a Bundle.
 */
public class ActiveBean implements Serializable {
    /**
     * activeType is free text, while prom_type is the numeric kind of rule; nothing in this class
     * keeps the two consistent.
     */
    private String activeType;
    private int prom_type;
    private int id;
    private String title;
    private String intro;
    private String description;
    private String starttime;
    /**
     * endtime and end_time are separate fields; setting one leaves the other unchanged, so readers
     * must know which one was filled.
     */
    private String endtime;
    private String end_time;
    /**
     * Selection state travels with the rule when it is serialized, so a receiving screen sees
     * whether the rule was chosen.
     */
    private boolean select;
    /**
     * Stored as a double, so a rule that was never given a price reads 0.0.
     */
    private double miaoshajia;
    private int virtual_num;

    public String getActiveType() { return activeType; }
    public void setActiveType(String activeType) { this.activeType = activeType; }
    public int getProm_type() { return prom_type; }
    public void setProm_type(int prom_type) { this.prom_type = prom_type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getStarttime() { return starttime; }
    public void setStarttime(String starttime) { this.starttime = starttime; }
    public String getEndtime() { return endtime; }
    public void setEndtime(String endtime) { this.endtime = endtime; }
    public String getEnd_time() { return end_time; }
    public void setEnd_time(String end_time) { this.end_time = end_time; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public double getMiaoshajia() { return miaoshajia; }
    public void setMiaoshajia(double miaoshajia) { this.miaoshajia = miaoshajia; }
    public int getVirtual_num() { return virtual_num; }
    public void setVirtual_num(int virtual_num) { this.virtual_num = virtual_num; }
}
