/*
 * Gives typed access to the widgets of the fragment_system_info layout, so calling code can read
 * and update them through public fields instead of searching the view tree by id. The two inflate
 * overloads build the view tree from that layout, optionally add it to a parent, and pass the new
 * root to bind. bind looks up each required child by id and, once all are found, hands them to the
 * private constructor, which stores them in final fields. getRoot returns the root LinearLayout. A
 * missing id stops binding with a NullPointerException that names the resource.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveno.demo.R;

/**
 * Binding de la vista para fragment_system_info.xml.
 * Contiene todos los widgets de la UI y métodos estáticos para inflarlo y vincular vistas.
 */
public final class FragmentSystemInfoBinding implements ViewBinding {
    /**
     * Holds the exact view given to bind, cast to LinearLayout. It is never replaced, so getRoot
     * returns the same instance for the life of the binding.
     */
    @NonNull
    private final LinearLayout rootView; // Vista raíz

    // Widgets de la UI
    @NonNull public final TextView textView3, textView4, textView5;
    /**
     * Each of these fields is assigned once in the constructor from a lookup that bind checked for
     * null, so none is null once an instance exists. They refer to the live views, so setting text
     * through them changes what the screen shows.
     */
    @NonNull public final TextView textView10, textView11, textView110;
    @NonNull public final TextView textView13, textView15, textView17, textView16;
    @NonNull public final TextView textView21, textView23, textView22;
    @NonNull public final TextView textView25, textView26;
    @NonNull public final TextView textView7, textView9, textView8;
    @NonNull public final TextView textView27, textView29;
    @NonNull public final TextView textView60;
    @NonNull public final TextView textView85, textView89;
    @NonNull public final TextView textView30, textView40;
    @NonNull public final TextView textView58;
    /**
     * Each widget, cards included, is found by id among the descendants of the root, never the
     * root itself. Moving one deeper in the layout does not break binding as long as its id and
     * type stay the same.
     */
    @NonNull public final CardView cardWLAN, cardWWAN, cardBluetooth, cardDevice, cardBattery, cardBrightness;
    @NonNull public final TextView txtWLANStatus, txtWLANFrequency, txtWLANSSID; // Estado WLAN, Frecuencia y SSID
    @NonNull public final TextView txtWLANMacAddress, txtWLANMacAddressAP; // MAC Address de la WLAN local y AP
    @NonNull public final TextView txtWWANStatus, txtWWANStrength, txtWWANProvider, txtWWANCellular; // Estado WWAN, Intensidad de señal, Proveedor y Tipo de celular
    @NonNull public final TextView txtBluetoothMacAddress, txtBluetoothStatus, txtDeviceModel, txtDeviceOsVersion, txtDeviceSN;
    @NonNull public final TextView txtBatteryStats, txtAutoBrightness, txtBrightnessValue, txtBatteryVoltage;
    @NonNull public final TextView txtBatteryTemperature, txtBatteryPercent, txtBatteryCapacity;
    @NonNull public final TextView txtBatteryHealth;
    @NonNull public final TextView txtBatteryCycleCount;
    /**
     * Only references are kept here. No click handlers are set in this class, so whatever uses the
     * binding has to attach them.
     */
    @NonNull public final ImageButton buttonWLANSettings, buttonWWANSettings, buttonBatterySettings, buttonBrightnessSettings, buttonBluetoothSettings, buttonDeviceSettings;
    @NonNull public final MaterialButton buttonDownloadBatteryCheck;
    @NonNull public final ImageView imageViewWLAN, imageViewWWAN, imageViewBluetooth;
    /**
     * Because it is searched for beneath the root, this SwipeRefreshLayout is a descendant of the
     * root rather than the root itself. bind casts the root to LinearLayout, so the two can't be
     * the same view.
     */
    @NonNull public final SwipeRefreshLayout refreshFragment;

    /**
     * Infla el layout del fragmento y crea el binding (sin adjuntar al root).
     */
    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's own layout attributes get no params from a
        // container and the view is not attached. The caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout del fragmento y crea el binding.
     * @param parent Si se pasa y attachToParent es true, la vista inflada se añade al parent.
     */
    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. With a non-null parent, LayoutInflater
        // still uses it to build layout params for the new root. The return value is then the
        // inflated root rather than the parent, which bind needs because it casts that view to
        // LinearLayout.
        View view = inflater.inflate(R.layout.fragment_system_info, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflation, gives the same result as attaching during
            // inflate. parent must not be null when attachToParent is true: addView would then be
            // called on null and throw a NullPointerException before any binding happens.
            parent.addView(view);
        }
        // Binding runs after any attach, so a failed lookup in bind still leaves the inflated view
        // inside parent.
        return bind(view);
    }

    /**
     * Vincula los widgets de la UI con sus variables a partir de la vista raíz.
     */
    @NonNull
    public static FragmentSystemInfoBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup and left alone when a check fails. When
        // control falls out of the nesting, it still holds the id of the first view that was not
        // found. For example, if cardDevice is absent, the chain stops there and the exception
        // reports that id.
        int id;

        // Cada bloque busca el widget entre los hijos de la vista y lanza error si falta

        id = R.id.buttonBatterySettings; ImageButton buttonBatterySettings = ViewBindings.findChildViewById(view, id);
        // The checks nest instead of returning early, which keeps every local found so far in
        // scope for the single constructor call at the innermost level.
        if (buttonBatterySettings != null) {
        id = R.id.buttonBluetoothSettings; ImageButton buttonBluetoothSettings = ViewBindings.findChildViewById(view, id);
        if (buttonBluetoothSettings != null) {
        id = R.id.buttonBrightnessSettings; ImageButton buttonBrightnessSettings = ViewBindings.findChildViewById(view, id);
        if (buttonBrightnessSettings != null) {
        id = R.id.buttonDeviceSettings; ImageButton buttonDeviceSettings = ViewBindings.findChildViewById(view, id);
        if (buttonDeviceSettings != null) {
        // The generic lookup result is cast to the declared type on assignment. A view with this
        // id that is not a MaterialButton throws ClassCastException here rather than being treated
        // as missing.
        id = R.id.buttonDownloadBatteryCheck; MaterialButton buttonDownloadBatteryCheck = ViewBindings.findChildViewById(view, id);
        if (buttonDownloadBatteryCheck != null) {
        id = R.id.buttonWLANSettings; ImageButton buttonWLANSettings = ViewBindings.findChildViewById(view, id);
        if (buttonWLANSettings != null) {
        id = R.id.buttonWWANSettings; ImageButton buttonWWANSettings = ViewBindings.findChildViewById(view, id);
        if (buttonWWANSettings != null) {
        id = R.id.cardBattery; CardView cardBattery = ViewBindings.findChildViewById(view, id);
        if (cardBattery != null) {
        id = R.id.cardBluetooth; CardView cardBluetooth = ViewBindings.findChildViewById(view, id);
        if (cardBluetooth != null) {
        id = R.id.cardBrightness; CardView cardBrightness = ViewBindings.findChildViewById(view, id);
        if (cardBrightness != null) {
        id = R.id.cardDevice; CardView cardDevice = ViewBindings.findChildViewById(view, id);
        if (cardDevice != null) {
        id = R.id.cardWLAN; CardView cardWLAN = ViewBindings.findChildViewById(view, id);
        if (cardWLAN != null) {
        id = R.id.cardWWAN; CardView cardWWAN = ViewBindings.findChildViewById(view, id);
        if (cardWWAN != null) {
        id = R.id.imageViewBluetooth; ImageView imageViewBluetooth = ViewBindings.findChildViewById(view, id);
        if (imageViewBluetooth != null) {
        id = R.id.imageViewWLAN; ImageView imageViewWLAN = ViewBindings.findChildViewById(view, id);
        if (imageViewWLAN != null) {
        id = R.id.imageViewWWAN; ImageView imageViewWWAN = ViewBindings.findChildViewById(view, id);
        if (imageViewWWAN != null) {
        // Like every other widget, refreshFragment has no fallback. If it is absent, binding ends
        // with the same exception as for a missing TextView, and no later lookup runs.
        id = R.id.refreshFragment; SwipeRefreshLayout refreshFragment = ViewBindings.findChildViewById(view, id);
        if (refreshFragment != null) {
        id = R.id.textView10; TextView textView10 = ViewBindings.findChildViewById(view, id);
        if (textView10 != null) {
        id = R.id.textView11; TextView textView11 = ViewBindings.findChildViewById(view, id);
        if (textView11 != null) {
        id = R.id.textView110; TextView textView110 = ViewBindings.findChildViewById(view, id);
        if (textView110 != null) {
        id = R.id.textView13; TextView textView13 = ViewBindings.findChildViewById(view, id);
        if (textView13 != null) {
        id = R.id.textView15; TextView textView15 = ViewBindings.findChildViewById(view, id);
        if (textView15 != null) {
        id = R.id.textView16; TextView textView16 = ViewBindings.findChildViewById(view, id);
        if (textView16 != null) {
        id = R.id.textView17; TextView textView17 = ViewBindings.findChildViewById(view, id);
        if (textView17 != null) {
        id = R.id.textView21; TextView textView21 = ViewBindings.findChildViewById(view, id);
        if (textView21 != null) {
        id = R.id.textView22; TextView textView22 = ViewBindings.findChildViewById(view, id);
        if (textView22 != null) {
        id = R.id.textView23; TextView textView23 = ViewBindings.findChildViewById(view, id);
        if (textView23 != null) {
        id = R.id.textView25; TextView textView25 = ViewBindings.findChildViewById(view, id);
        if (textView25 != null) {
        id = R.id.textView26; TextView textView26 = ViewBindings.findChildViewById(view, id);
        if (textView26 != null) {
        id = R.id.textView27; TextView textView27 = ViewBindings.findChildViewById(view, id);
        if (textView27 != null) {
        id = R.id.textView29; TextView textView29 = ViewBindings.findChildViewById(view, id);
        if (textView29 != null) {
        // The lookups follow the text order of the id names, which is why textView3 sits between
        // textView29 and textView30 and textView9 comes last among the numbered views. This order
        // decides which missing id gets reported first.
        id = R.id.textView3; TextView textView3 = ViewBindings.findChildViewById(view, id);
        if (textView3 != null) {
        id = R.id.textView30; TextView textView30 = ViewBindings.findChildViewById(view, id);
        if (textView30 != null) {
        id = R.id.textView4; TextView textView4 = ViewBindings.findChildViewById(view, id);
        if (textView4 != null) {
        id = R.id.textView40; TextView textView40 = ViewBindings.findChildViewById(view, id);
        if (textView40 != null) {
        id = R.id.textView5; TextView textView5 = ViewBindings.findChildViewById(view, id);
        if (textView5 != null) {
        id = R.id.textView58; TextView textView58 = ViewBindings.findChildViewById(view, id);
        if (textView58 != null) {
        id = R.id.textView60; TextView textView60 = ViewBindings.findChildViewById(view, id);
        if (textView60 != null) {
        id = R.id.textView7; TextView textView7 = ViewBindings.findChildViewById(view, id);
        if (textView7 != null) {
        id = R.id.textView8; TextView textView8 = ViewBindings.findChildViewById(view, id);
        if (textView8 != null) {
        id = R.id.textView85; TextView textView85 = ViewBindings.findChildViewById(view, id);
        if (textView85 != null) {
        id = R.id.textView89; TextView textView89 = ViewBindings.findChildViewById(view, id);
        if (textView89 != null) {
        id = R.id.textView9; TextView textView9 = ViewBindings.findChildViewById(view, id);
        if (textView9 != null) {
        id = R.id.txtAutoBrightness; TextView txtAutoBrightness = ViewBindings.findChildViewById(view, id);
        if (txtAutoBrightness != null) {
        id = R.id.txtBatteryCapacity; TextView txtBatteryCapacity = ViewBindings.findChildViewById(view, id);
        if (txtBatteryCapacity != null) {
        id = R.id.txtBatteryCycleCount; TextView txtBatteryCycleCount = ViewBindings.findChildViewById(view, id);
        if (txtBatteryCycleCount != null) {
        id = R.id.txtBatteryHealth; TextView txtBatteryHealth = ViewBindings.findChildViewById(view, id);
        if (txtBatteryHealth != null) {
        id = R.id.txtBatteryPercent; TextView txtBatteryPercent = ViewBindings.findChildViewById(view, id);
        if (txtBatteryPercent != null) {
        id = R.id.txtBatteryStats; TextView txtBatteryStats = ViewBindings.findChildViewById(view, id);
        if (txtBatteryStats != null) {
        id = R.id.txtBatteryTemperature; TextView txtBatteryTemperature = ViewBindings.findChildViewById(view, id);
        if (txtBatteryTemperature != null) {
        id = R.id.txtBatteryVoltage; TextView txtBatteryVoltage = ViewBindings.findChildViewById(view, id);
        if (txtBatteryVoltage != null) {
        id = R.id.txtBluetoothMacAddress; TextView txtBluetoothMacAddress = ViewBindings.findChildViewById(view, id);
        if (txtBluetoothMacAddress != null) {
        id = R.id.txtBluetoothStatus; TextView txtBluetoothStatus = ViewBindings.findChildViewById(view, id);
        if (txtBluetoothStatus != null) {
        id = R.id.txtBrightnessValue; TextView txtBrightnessValue = ViewBindings.findChildViewById(view, id);
        if (txtBrightnessValue != null) {
        id = R.id.txtDeviceModel; TextView txtDeviceModel = ViewBindings.findChildViewById(view, id);
        if (txtDeviceModel != null) {
        id = R.id.txtDeviceOsVersion; TextView txtDeviceOsVersion = ViewBindings.findChildViewById(view, id);
        if (txtDeviceOsVersion != null) {
        id = R.id.txtDeviceSN; TextView txtDeviceSN = ViewBindings.findChildViewById(view, id);
        if (txtDeviceSN != null) {
        id = R.id.txtWLANFrequency; TextView txtWLANFrequency = ViewBindings.findChildViewById(view, id);
        if (txtWLANFrequency != null) {
        id = R.id.txtWLANMacAddress; TextView txtWLANMacAddress = ViewBindings.findChildViewById(view, id);
        if (txtWLANMacAddress != null) {
        id = R.id.txtWLANMacAddressAP; TextView txtWLANMacAddressAP = ViewBindings.findChildViewById(view, id);
        if (txtWLANMacAddressAP != null) {
        id = R.id.txtWLANSSID; TextView txtWLANSSID = ViewBindings.findChildViewById(view, id);
        if (txtWLANSSID != null) {
        id = R.id.txtWLANStatus; TextView txtWLANStatus = ViewBindings.findChildViewById(view, id);
        if (txtWLANStatus != null) {
        id = R.id.txtWWANCellular; TextView txtWWANCellular = ViewBindings.findChildViewById(view, id);
        if (txtWWANCellular != null) {
        id = R.id.txtWWANProvider; TextView txtWWANProvider = ViewBindings.findChildViewById(view, id);
        if (txtWWANProvider != null) {
        id = R.id.txtWWANStatus; TextView txtWWANStatus = ViewBindings.findChildViewById(view, id);
        if (txtWWANStatus != null) {
        id = R.id.txtWWANStrength; TextView txtWWANStrength = ViewBindings.findChildViewById(view, id);
        // Reaching the inner block means every lookup above returned a non-null view.
        if (txtWWANStrength != null) {
          // The cast assumes the view passed to bind is the LinearLayout root of this layout. Any
          // other type throws ClassCastException, but only after all lookups succeed. Arguments
          // must line up one for one with the constructor's parameters: since most are TextViews,
          // swapping two still compiles yet ties each field to the other widget.
          return new FragmentSystemInfoBinding((LinearLayout) view,
              buttonBatterySettings, buttonBluetoothSettings, buttonBrightnessSettings,
              buttonDeviceSettings, buttonDownloadBatteryCheck, buttonWLANSettings,
              buttonWWANSettings, cardBattery, cardBluetooth, cardBrightness, cardDevice,
              cardWLAN, cardWWAN, imageViewBluetooth, imageViewWLAN, imageViewWWAN,
              refreshFragment, textView10, textView11, textView110, textView13, textView15,
              textView16, textView17, textView21, textView22, textView23, textView25,
              textView26, textView27, textView29, textView3, textView30, textView4,
              textView40, textView5, textView58, textView60, textView7, textView8,
              textView85, textView89, textView9, txtAutoBrightness, txtBatteryCapacity,
              txtBatteryCycleCount, txtBatteryHealth, txtBatteryPercent, txtBatteryStats,
              txtBatteryTemperature, txtBatteryVoltage, txtBluetoothMacAddress,
              txtBluetoothStatus, txtBrightnessValue, txtDeviceModel, txtDeviceOsVersion,
              txtDeviceSN, txtWLANFrequency, txtWLANMacAddress, txtWLANMacAddressAP,
              txtWLANSSID, txtWLANStatus, txtWWANCellular, txtWWANProvider, txtWWANStatus,
              txtWWANStrength);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
    // Control only gets here when some null check fails. getResourceName turns the numeric value
    // kept in id into its package:type/entry form, such as a name ending in id/cardDevice, so the
    // message names the missing widget rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Private so that instances come only from bind, which checks each view first. The parameters
   * follow bind's lookup order rather than the order in which the fields are declared.
   */
  private FragmentSystemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBatterySettings, @NonNull ImageButton buttonBluetoothSettings,
      @NonNull ImageButton buttonBrightnessSettings, @NonNull ImageButton buttonDeviceSettings,
      @NonNull MaterialButton buttonDownloadBatteryCheck,
      @NonNull ImageButton buttonWLANSettings, @NonNull ImageButton buttonWWANSettings,
      @NonNull CardView cardBattery, @NonNull CardView cardBluetooth,
      @NonNull CardView cardBrightness, @NonNull CardView cardDevice, @NonNull CardView cardWLAN,
      @NonNull CardView cardWWAN, @NonNull ImageView imageViewBluetooth,
      @NonNull ImageView imageViewWLAN, @NonNull ImageView imageViewWWAN,
      @NonNull SwipeRefreshLayout refreshFragment, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView110, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView29, @NonNull TextView textView3, @NonNull TextView textView30,
      @NonNull TextView textView4, @NonNull TextView textView40, @NonNull TextView textView5,
      @NonNull TextView textView58, @NonNull TextView textView60, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView85, @NonNull TextView textView89,
      @NonNull TextView textView9, @NonNull TextView txtAutoBrightness,
      @NonNull TextView txtBatteryCapacity, @NonNull TextView txtBatteryCycleCount,
      @NonNull TextView txtBatteryHealth, @NonNull TextView txtBatteryPercent,
      @NonNull TextView txtBatteryStats, @NonNull TextView txtBatteryTemperature,
      @NonNull TextView txtBatteryVoltage, @NonNull TextView txtBluetoothMacAddress,
      @NonNull TextView txtBluetoothStatus, @NonNull TextView txtBrightnessValue,
      @NonNull TextView txtDeviceModel, @NonNull TextView txtDeviceOsVersion,
      @NonNull TextView txtDeviceSN, @NonNull TextView txtWLANFrequency,
      @NonNull TextView txtWLANMacAddress, @NonNull TextView txtWLANMacAddressAP,
      @NonNull TextView txtWLANSSID, @NonNull TextView txtWLANStatus,
      @NonNull TextView txtWWANCellular, @NonNull TextView txtWWANProvider,
      @NonNull TextView txtWWANStatus, @NonNull TextView txtWWANStrength) {
    // Each assignment stores the reference it was given. The widgets are shared with the view
    // tree, not copied.
    this.rootView = rootView;
    this.buttonBatterySettings = buttonBatterySettings;
    this.buttonBluetoothSettings = buttonBluetoothSettings;
    this.buttonBrightnessSettings = buttonBrightnessSettings;
    this.buttonDeviceSettings = buttonDeviceSettings;
    this.buttonDownloadBatteryCheck = buttonDownloadBatteryCheck;
    this.buttonWLANSettings = buttonWLANSettings;
    this.buttonWWANSettings = buttonWWANSettings;
    this.cardBattery = cardBattery;
    this.cardBluetooth = cardBluetooth;
    this.cardBrightness = cardBrightness;
    this.cardDevice = cardDevice;
    this.cardWLAN = cardWLAN;
    this.cardWWAN = cardWWAN;
    this.imageViewBluetooth = imageViewBluetooth;
    this.imageViewWLAN = imageViewWLAN;
    this.imageViewWWAN = imageViewWWAN;
    this.refreshFragment = refreshFragment;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView110 = textView110;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView5 = textView5;
    this.textView58 = textView58;
    this.textView60 = textView60;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView85 = textView85;
    this.textView89 = textView89;
    this.textView9 = textView9;
    this.txtAutoBrightness = txtAutoBrightness;
    this.txtBatteryCapacity = txtBatteryCapacity;
    this.txtBatteryCycleCount = txtBatteryCycleCount;
    this.txtBatteryHealth = txtBatteryHealth;
    this.txtBatteryPercent = txtBatteryPercent;
    this.txtBatteryStats = txtBatteryStats;
    this.txtBatteryTemperature = txtBatteryTemperature;
    this.txtBatteryVoltage = txtBatteryVoltage;
    this.txtBluetoothMacAddress = txtBluetoothMacAddress;
    this.txtBluetoothStatus = txtBluetoothStatus;
    this.txtBrightnessValue = txtBrightnessValue;
    this.txtDeviceModel = txtDeviceModel;
    this.txtDeviceOsVersion = txtDeviceOsVersion;
    this.txtDeviceSN = txtDeviceSN;
    this.txtWLANFrequency = txtWLANFrequency;
    this.txtWLANMacAddress = txtWLANMacAddress;
    this.txtWLANMacAddressAP = txtWLANMacAddressAP;
    this.txtWLANSSID = txtWLANSSID;
    this.txtWLANStatus = txtWLANStatus;
    this.txtWWANCellular = txtWWANCellular;
    this.txtWWANProvider = txtWWANProvider;
    this.txtWWANStatus = txtWWANStatus;
    // After this last assignment the binding is complete. All fields are final, so none changes
    // later.
    this.txtWWANStrength = txtWWANStrength;
  }

  /**
   * Implements ViewBinding by returning the LinearLayout passed to bind. After inflate with
   * attachToParent true, that view is already a child of parent and must not be added again,
   * because a view that has a parent can't be added to another container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
