/*
 * Holds one saved font size entry: a name, three integer sizes and a float value, all set by the
 * constructor and exposed only through getters.
 */
package com.tools.font.resizer.model;

public class FontSize {

    private int sizeTwo, sizeThree, sizeOne;
    private String name;
    private float value;

    public FontSize(int id, String name, int one, int two, int three, float value) {
        this.name = name;
        this.sizeOne = one;
        this.sizeTwo = two;
        this.sizeThree = three;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getSizeOne() {
        return sizeOne;
    }

    public int getSizeTwo() {
        return sizeTwo;
    }

    public int getSizeThree() {
        return sizeThree;
    }

    public float getValue() {
        return value;
    }
}
