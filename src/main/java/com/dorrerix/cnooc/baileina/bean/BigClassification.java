/*
 * A titled group holding a list of SmallClassification options, each carrying only a name. Every
 * field has a setter, so both levels are assembled in code.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.util.List;

/**
 * 商品规格弹窗的一组选项 (界面模型，不来自服务器)
 */
public class BigClassification {
    private String title;
    private List<SmallClassification> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    /**
     * Static nested, so options can exist without a group instance.
     */
    public static class SmallClassification {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
