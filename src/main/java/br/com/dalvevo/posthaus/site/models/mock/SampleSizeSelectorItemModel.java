/*
 * Represents one size option as an integer state plus a title. Three static factories build whole
 * scenario lists for a size selector, two of them with random states. Each factory creates its own
 * Random and a new list on every call, so results vary between calls and the lists can be changed
 * by the caller.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class SampleSizeSelectorItemModel implements SizeSelectorItemModel {

    private int mState;
    private String mTitle;

    public SampleSizeSelectorItemModel(int state, String title) {

        mState = state;
        mTitle = title;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Shows both fields, which helps when logging or debugging selector contents.
     */
    @Override
    public String toString() {
        return "SampleSizeSelectorItemModel{" +
                "mState=" + mState +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }

    /**
     * Builds seven sizes, "31" to "37". Size "31" always has state 0, so at least one entry has
     * that state. Each of the other six draws its state independently and evenly from 0, 1 and 2,
     * so a result might look like 0, 2, 1, 1, 0, 2, 2.
     */
    public static ArrayList<SizeSelectorItemModel> getAnyAvailableSizesCase(){

        int[] sizes = {
                0,
                1,
                2
        };

        Random random = new Random();

        SizeSelectorItemModel[] array = {
                new SampleSizeSelectorItemModel(0, "31"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "32"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "33"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "34"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "35"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "36"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(3)], "37")
        };

        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Builds seven sizes. Size "31" is fixed at state 2, and the rest draw evenly from 1 and 2, so
     * state 0 never appears in this scenario.
     */
    public static ArrayList<SizeSelectorItemModel> getWarnMeSizesCase(){

        int[] sizes = {
                1,
                2
        };

        Random random = new Random();

        // The trailing comma after the last element is legal in a Java array initializer and adds
        // no element.
        SizeSelectorItemModel[] array = {
                new SampleSizeSelectorItemModel(2, "31"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "32"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "33"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "34"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "35"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "36"),
                new SampleSizeSelectorItemModel(sizes[random.nextInt(2)], "37"),
        };

        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Builds ten sizes, all with state 1 and no randomness. The titles run 31 to 35 and then 37 to
     * 41.
     */
    public static ArrayList<SizeSelectorItemModel> getUnavailableSizeCase(){

        SizeSelectorItemModel[] array = {
                new SampleSizeSelectorItemModel(1, "31"),
                new SampleSizeSelectorItemModel(1, "32"),
                new SampleSizeSelectorItemModel(1, "33"),
                new SampleSizeSelectorItemModel(1, "34"),
                new SampleSizeSelectorItemModel(1, "35"),
                new SampleSizeSelectorItemModel(1, "37"),
                new SampleSizeSelectorItemModel(1, "38"),
                new SampleSizeSelectorItemModel(1, "39"),
                new SampleSizeSelectorItemModel(1, "40"),
                new SampleSizeSelectorItemModel(1, "41")
        };

        return new ArrayList<>(Arrays.asList(array));
    }
}
