package com.galvevia.module.chickenFeatherMessage;

import java.io.Serializable;
import java.util.List;

/**
 * A letter template category with its ready-made messages.
 */
public class LetterModelBean implements Serializable {
    private String id;
    private String name;
    private List<NameList> nameList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NameList> getNameList() {
        return nameList;
    }

    public void setNameList(List<NameList> nameList) {
        this.nameList = nameList;
    }

    /**
     * One ready-made message of a template category.
     */
    public static class NameList implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
