/*
 * Holds the views of the fragment_avg layout plus four nullable Float averages. Subclasses
 * implement the setters: they store the value in the protected mAvg fields and schedule a rebind
 * that writes each average into one TextView and one ProgressBar. The getters return the last
 * stored value, which is null before any set. The factory overloads without a component pass
 * DataBindingUtil's default component to the component overloads, which bind or inflate
 * R.layout.fragment_avg and cast the result.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;

public abstract class FragmentAvgBinding extends ViewDataBinding {
  /**
   * Receives the text for mAvg; avg1, avg2 and avg3 below receive mAvg1, mAvg2 and mAvg3 in the
   * same way.
   */
  public final TextView avg;

  public final TextView avg1;

  public final TextView avg2;

  public final TextView avg3;

  /**
   * No binding expression writes to this view, to noAvg, to the three FrameLayouts, to text1 to
   * text3 or to total; showing or hiding them is left to the code holding the binding.
   */
  public final LinearLayout containerAvg;

  public final TextView noAvg;

  public final FrameLayout primoQuadrimestre;

  public final FrameLayout secondoQuadrimestre;

  public final FrameLayout terzoQuadrimestre;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final FrameLayout total;

  /**
   * Progress for mAvg; the three bars below pair with mAvg1, mAvg2 and mAvg3, in that order.
   */
  public final ProgressBar totalProgress;

  public final ProgressBar totalProgressQuadrimestre;

  public final ProgressBar totalProgressQuadrimestre2;

  public final ProgressBar totalProgressQuadrimestre3;

  /**
   * Last value passed to setAvg; it may be null, which the bindings treat as zero.
   */
  protected Float mAvg;

  protected Float mAvg1;

  protected Float mAvg2;

  protected Float mAvg3;

  protected FragmentAvgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avg, TextView avg1, TextView avg2, TextView avg3, LinearLayout containerAvg,
      TextView noAvg, FrameLayout primoQuadrimestre, FrameLayout secondoQuadrimestre,
      FrameLayout terzoQuadrimestre, TextView text1, TextView text2, TextView text3,
      FrameLayout total, ProgressBar totalProgress, ProgressBar totalProgressQuadrimestre,
      ProgressBar totalProgressQuadrimestre2, ProgressBar totalProgressQuadrimestre3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avg = avg;
    this.avg1 = avg1;
    this.avg2 = avg2;
    this.avg3 = avg3;
    this.containerAvg = containerAvg;
    this.noAvg = noAvg;
    this.primoQuadrimestre = primoQuadrimestre;
    this.secondoQuadrimestre = secondoQuadrimestre;
    this.terzoQuadrimestre = terzoQuadrimestre;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.total = total;
    this.totalProgress = totalProgress;
    this.totalProgressQuadrimestre = totalProgressQuadrimestre;
    this.totalProgressQuadrimestre2 = totalProgressQuadrimestre2;
    this.totalProgressQuadrimestre3 = totalProgressQuadrimestre3;
  }

  public static FragmentAvgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAvgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Float getAvg() {
    return mAvg;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating the
   * views at once.
   */
  public abstract void setAvg(Float avg);

  public Float getAvg1() {
    return mAvg1;
  }

  public abstract void setAvg1(Float avg1);

  public Float getAvg2() {
    return mAvg2;
  }

  public abstract void setAvg2(Float avg2);

  public Float getAvg3() {
    return mAvg3;
  }

  public abstract void setAvg3(Float avg3);

  @Deprecated
  public static FragmentAvgBinding bind(View view, Object component) {
    return (FragmentAvgBinding)bind(component, view, R.layout.fragment_avg);
  }

  @Deprecated
  public static FragmentAvgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAvgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avg, root, attachToRoot, component);
  }

  public static FragmentAvgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvgBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return (FragmentAvgBinding)ViewDataBinding.<FragmentAvgBinding>inflateInternal(inflater, R.layout.fragment_avg, null, false, component);
  }
}
