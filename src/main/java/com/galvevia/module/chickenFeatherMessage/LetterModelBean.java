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

    public String getName() {
        return name;
    }

    public List<NameList> getNameList() {
        return nameList;
    }

    /**
     * One ready-made message of a template category.
     */
    public static class NameList implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
