/*
 * Lets the user pick a time period or date range for the statements report, and holds DateRange,
 * the period-and-dates helper the other report filters reuse. The fragment builds a DateRange from
 * its arguments in onCreate, then in onCreateView inflates a view-binding layout, wires the back
 * icon, date fields and buttons to it, and binds the spinner. DateRange keeps the spinner and date
 * labels in step with its two date strings: choosing a period rewrites both dates, picking a date
 * resets the period, and clearing empties both.
 */
package com.elrador.com.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.StringDropDownAdapter;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.FragmentReportStatementsFilterBinding;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Filter screen for statements: a time period or a from/to date range, handed back through
 * sendFilterDetailsBack. Its DateRange is shared by the other report filters.
 */
public class FilterStatementsReportFragment extends BaseFragment {
  /** Set by StatementsReportFragment before this screen opens. */
  static ISendFilterDetailsBack sendFilterDetailsBack;
  /**
   * Replaced on each onCreateView.
   */
  private FragmentReportStatementsFilterBinding mBinding;
  private DateRange mDateRange;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built in onCreate, so the dates chosen so far outlive a rebuilt view.
    mDateRange = new DateRange(getArguments());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = FragmentReportStatementsFilterBinding.inflate(inflater, container, false);
    mBinding.header.txtHeaderTittle.setText(R.string.filter);
    mBinding.header.imgHeaderBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        removeBackStack();
      }
    });
    mBinding.tvFromDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDateRange.pickDate(getActivity(), true);
      }
    });
    mBinding.tvToDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDateRange.pickDate(getActivity(), false);
      }
    });
    mBinding.btnFilterClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
        mDateRange.clear();
      }
    });
    mBinding.btnFilterApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
        // Popped first, as in the other filters, so the list rebuilds with the new values.
        removeBackStack();
        sendFilterDetailsBack.filterDetails(mDateRange.fromDate, mDateRange.toDate,
            mDateRange.getPeriod());
      }
    });
    // Must run before any click reaches pickDate or clear, which use the spinner and labels it
    // stores; clicks arrive only once the view is shown.
    mDateRange.bind(getActivity(), mBinding.spTimePeriod, mBinding.tvFromDate, mBinding.tvToDate);
    return mBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.STATEMENTS_REPORT_FILTER);
    updateTab();
  }

  @Override
  public void updateTab() {
    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
  }

  interface ISendFilterDetailsBack {
    void filterDetails(String filterSelectedFromDate, String filterSelectedToDate,
        String filterSelectedPicker);
  }

  /**
   * The time period spinner and the from/to dates of a report filter. Dates are kept in the
   * server form (TimeUtility.getServerSDF()), which the report requests cut to yyyy-MM-dd with
   * TimeUtility.formatDateNew, and show as MM/dd/yy; "" means not set. Choosing a period fills
   * both dates; picking a date by hand puts the period back to its first entry.
   */
  static class DateRange {
    /**
     * Read directly by each filter's Apply.
     */
    String fromDate;
    String toDate;
    /**
     * Used only to preselect the spinner in bind; later choices live in the spinner.
     */
    private final String mInitialPeriod;
    /**
     * Null until bind, so pickDate, clear and getPeriod need bind to have run first.
     */
    private Spinner mPeriod;
    private TextView mFromView;
    private TextView mToView;

    /** Reads the keys every report passes to its filter. */
    DateRange(Bundle arguments) {
      fromDate = arguments.getString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", "");
      toDate = arguments.getString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", "");
      mInitialPeriod = arguments.getString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", "");
    }

    void bind(Context context, Spinner period, TextView fromView, TextView toView) {
      mPeriod = period;
      mFromView = fromView;
      mToView = toView;
      // Read in parallel: days[position] is how many days back a period starts, so days needs at
      // least as many entries as periods; entry 0 is the no-period choice.
      final String[] periods = context.getResources().getStringArray(R.array.time_period);
      final int[] days = context.getResources().getIntArray(R.array.time_period_days);
      period.setAdapter(new StringDropDownAdapter(context, R.layout.spinner_item_for_order, periods));
      // An unknown or empty saved period gives -1, which max turns into 0.
      period.setSelection(Math.max(0, Arrays.asList(periods).indexOf(mInitialPeriod)));
      period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Position 0 leaves the dates alone, so resetting the spinner from pickDate or clear
          // keeps them. Example: if days[position] is 7, fromDate becomes seven days before today
          // and toDate today, both in server form.
          if (position > 0) {
            fromDate = daysAgo(days[position]);
            toDate = daysAgo(0);
            showDates();
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
      // Fills the labels even when the period is 0, where the listener changes nothing.
      showDates();
    }

    /** The range runs forwards and ends today at the latest. */
    void pickDate(Context context, final boolean isFromDate) {
      // An unset date opens the picker on today, as toCalendar returns the current time for "".
      Calendar shown = toCalendar(isFromDate ? fromDate : toDate);
      DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          Calendar picked = Calendar.getInstance();
          // clear zeroes the time fields, so the picked day is formatted at midnight rather than
          // at the current time of day.
          picked.clear();
          picked.set(year, month, dayOfMonth);
          String date = TimeUtility.getServerSDF().format(picked.getTime());
          if (isFromDate) {
            fromDate = date;
          } else {
            toDate = date;
          }
          // Position 0 marks the range as custom; the listener ignores it, so the date just set
          // stays.
          mPeriod.setSelection(0);
          showDates();
        }
      }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
      // Example: with a from date and no to date, the to picker spans from the from date to now,
      // and the from picker reaches up to now; once a to date exists the from picker stops there.
      if (!isFromDate && !fromDate.isEmpty()) {
        dialog.getDatePicker().setMinDate(toCalendar(fromDate).getTimeInMillis());
      }
      dialog.getDatePicker().setMaxDate(isFromDate && !toDate.isEmpty()
          ? toCalendar(toDate).getTimeInMillis() : System.currentTimeMillis());
      dialog.show();
    }

    void clear() {
      fromDate = "";
      toDate = "";
      // Position 0 triggers no date change, so the emptied dates remain.
      mPeriod.setSelection(0);
      showDates();
    }

    /** The period as the spinner shows it. */
    String getPeriod() {
      // After a manual date or clear this is entry 0's text, not "".
      return (String) mPeriod.getSelectedItem();
    }

    private void showDates() {
      // formatDate gives "" back for "", so an unset date shows the field's hint.
      mFromView.setText(TimeUtility.formatDate(fromDate));
      mToView.setText(TimeUtility.formatDate(toDate));
    }

    private static String daysAgo(int days) {
      Calendar calendar = Calendar.getInstance();
      // add rolls across month and year ends; daysAgo(0) is today at the current time.
      calendar.add(Calendar.DAY_OF_YEAR, -days);
      return TimeUtility.getServerSDF().format(calendar.getTime());
    }

    private static Calendar toCalendar(String serverDate) {
      Calendar calendar = Calendar.getInstance();
      // An empty or unparsable string leaves the calendar at now; a parse error is only logged.
      if (!serverDate.isEmpty()) {
        try {
          calendar.setTime(TimeUtility.getServerSDF().parse(serverDate));
        } catch (ParseException e) {
          Timber.d(e);
        }
      }
      return calendar;
    }
  }
}
