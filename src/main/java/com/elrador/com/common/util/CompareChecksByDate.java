package com.elrador.com.common.util;

import com.elrador.com.model.ChecksReportDTO;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders checks by entry date, earliest first, with null dates at the end. When both dates are
 * null, they compare as equal.
 */
public class CompareChecksByDate implements Comparator<ChecksReportDTO> {

    @Override
    public int compare(ChecksReportDTO checksReportDTO, ChecksReportDTO checksReportDTO1) {

        if(checksReportDTO.getEntryDate() == null){
            return checksReportDTO1.getEntryDate() == null ? 0 : 1;
        }
        if(checksReportDTO1.getEntryDate() == null){
            return -1;
        }
        Date date1 = TimeUtility.getDateObject(checksReportDTO.getEntryDate());
        Date date2 = TimeUtility.getDateObject(checksReportDTO1.getEntryDate());
        return date1.compareTo(date2);
    }
}
