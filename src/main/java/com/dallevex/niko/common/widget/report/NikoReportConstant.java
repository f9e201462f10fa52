/*
 * Holds integer report type codes: six negative values from -900001 to -900006 and seven positive
 * values from 1 to 7.
 */
package com.dallevex.niko.common.widget.report;

public interface NikoReportConstant {

    int REPORT_TYPE_1 = -900001;
    int REPORT_TYPE_2 = -900002;
    int REPORT_TYPE_3 = -900003;
    int REPORT_TYPE_4 = -900004;
    int REPORT_TYPE_5 = -900005;
    int REPORT_TYPE_6 = -900006;

    int REPORT_TYPE_7 = 1;
    int REPORT_TYPE_8 = 2;
    int REPORT_TYPE_9 = 3;
    int REPORT_TYPE_10 = 4;
    int REPORT_TYPE_11 = 5;
    int REPORT_TYPE_12 = 6;
    int REPORT_TYPE_13 = 7;


}
