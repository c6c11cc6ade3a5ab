package com.zalratec.vmnovel.ui.activity.main.gather;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item type is fixed at construction. Text fields default to empty strings.
 */
public class GatherResultEntity implements MultiItemEntity {
    /**
     * Never reassigned, so the default type is always 1.
     */
    public static final int defaultItemType = 1;

    private final int itemType;
    private String name = "";
    private String intro = "";
    private String cover = "";
    private String blockId = "";

    public GatherResultEntity(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public static int getDefaultItemType() { return defaultItemType; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getBlockId() { return blockId; }
    public void setBlockId(String blockId) { this.blockId = blockId; }
}
