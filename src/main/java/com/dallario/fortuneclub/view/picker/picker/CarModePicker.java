/*
 * Shows a two-column wheel picker with brand names on the left and, on the right, the model list
 * stored at the same index in the second list. Picking a brand reloads the right wheel with that
 * brand's models. setScrollSelectItem must run before makeCenterView builds the wheels, because
 * the wheels read the saved indices. onSubmit passes the last strings reported by the wheel
 * callbacks to the listener.
 */
package com.dallario.fortuneclub.view.picker.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallario.fortuneclub.utils.eLog;
import com.dallario.fortuneclub.view.picker.widget.WheelView;

import java.util.ArrayList;

/**
 * 车型选择器，左栏为品牌，右栏为所选品牌对应的车型，左栏选定后右栏条目随之刷新
 */
public class CarModePicker extends WheelPicker {

    /**
     * Parallel lists: carModeList.get(i) holds the models of carBrandList.get(i), so it needs at
     * least as many entries as there are brands, or get throws.
     */
    private ArrayList<String> carBrandList = new ArrayList<>();
    private ArrayList<ArrayList<String>> carModeList = new ArrayList<>();
    /**
     * Start empty and are filled only by the wheel callbacks, so onSubmit passes these values
     * unless a callback has run.
     */
    private String selectedCarBrand = "";
    private String selectedCarMode = "";
    /**
     * Starting wheel positions, which stay 0 unless setScrollSelectItem finds a match.
     */
    private int selectedCarBrandIndex = 0;
    private int selectedCarModeIndex = 0;
    private OnCarModePickListener onCarModePickListener;

    /**
     * Id and display name shared by brands and models, which toString joins into one string.
     */
    public static abstract class Car {
        String carId;
        String carName;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        @Override
        public String toString() {
            return "carId='" + carId + ", carName='" + carName;
        }
    }

    public static class CarBrand extends Car {
        ArrayList<CarMode> carModes = new ArrayList<>();

        public ArrayList<CarMode> getCarModes() {
            return carModes;
        }

        public void setCarModes(ArrayList<CarMode> carModes) {
            this.carModes = carModes;
        }
    }

    public static class CarMode extends Car {
    }

    public CarModePicker(Activity activity, ArrayList<String> carBrandList, ArrayList<ArrayList<String>> carModeList) {
        super(activity);
        this.carBrandList = carBrandList;
        this.carModeList = carModeList;

    }

    /**
     * Matches by substring, taking the first item that contains the text: for brands ["X1", "X2"]
     * and carBrand "2", the brand index becomes 1. If nothing matches, the previous index is kept.
     */
    public void setScrollSelectItem(String carBrand, String carMode) {
        for (int idx = 0; idx < carBrandList.size(); idx++) {
            String carBrandItem = carBrandList.get(idx);
            if (carBrandItem.contains(carBrand)) {
                selectedCarBrandIndex = idx;
                eLog.d("init select carBrand: " + carBrandItem);
                break;
            }
        }

        // The model is searched only within the brand chosen just above.
        ArrayList<String> carModes = carModeList.get(selectedCarBrandIndex);
        for (int idx = 0; idx < carModes.size(); idx++) {
            String carModeItem = carModes.get(idx);
            if (carModeItem.contains(carMode)) {
                selectedCarModeIndex = idx;
                eLog.d("init select carMode: " + carModeItem);
                break;
            }
        }

        eLog.d(String.format("init select index: %s-%s", selectedCarBrandIndex, selectedCarModeIndex));
    }

    public void setOnCarModePickListener(OnCarModePickListener onCarModePickListener) {
        this.onCarModePickListener = onCarModePickListener;
    }

    @Override
    protected View makeCenterView() {
        // Refuses to build with no brands, since both wheels are indexed into the brand list.
        if (carBrandList.size() == 0) {
            throw new IllegalArgumentException("please initial options at first, can't be empty");
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        //选项
        final WheelView wheelView = new WheelView(activity);
        // Each wheel takes half the screen width, so the two sit side by side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelView.setLayoutParams(lp);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        layout.addView(wheelView);

        final WheelView carModeView = new WheelView(activity);
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                screenWidthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        carModeView.setLayoutParams(clp);
        carModeView.setTextSize(textSize);
        carModeView.setTextColor(textColorNormal, textColorFocus);
        carModeView.setLineVisible(lineVisible);
        carModeView.setLineColor(lineColor);
        carModeView.setOffset(offset);
        layout.addView(carModeView);

        wheelView.setItems(carBrandList, selectedCarBrandIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, PickerEntry item) {
                // A brand change zeroes the model index before the right wheel is refilled, so
                // both branches of the ternary start it at the first model.
                selectedCarBrand = item.value;
                selectedCarBrandIndex = selectedIndex;
                selectedCarModeIndex = 0;
                carModeView.setItems(carModeList.get(selectedCarBrandIndex), isUserScroll ? 0 : selectedCarModeIndex);
            }
        });


        // Fills the right wheel from the brand and model indices saved by setScrollSelectItem.
        carModeView.setItems(carModeList.get(selectedCarBrandIndex), selectedCarModeIndex);
        carModeView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, PickerEntry item) {
                selectedCarMode = item.value;
                selectedCarModeIndex = selectedIndex;
            }
        });

        return layout;
    }

    @Override
    public void onSubmit() {
        // The listener is optional, and with none set, submitting does nothing.
        if (onCarModePickListener != null) {
            onCarModePickListener.onCarModePicked(selectedCarBrand, selectedCarMode);
        }
    }

    public interface OnCarModePickListener {
        void onCarModePicked(String carBrand, String carMode);
    }
}
