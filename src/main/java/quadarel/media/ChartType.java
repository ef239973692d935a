/*
 * Names two chart kinds, a line graph and a bar chart, as plain constants.
 */
package quadarel.media;

public enum ChartType {
    LINE_GRAPH,
    BAR_CHART
}
