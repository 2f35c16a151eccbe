/*
 * Parceler-marked tracking entry holding a long date and a stage string; Tracking$$Parcelable
 * copies these private fields by name.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import org.parceler.Parcel;

@Parcel
public class Tracking {

  private long date;

  private String stage;

  public long getDate() {
    return this.date;
  }

  public String getStage() {
    return this.stage;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setStage(String stage) {
    this.stage = stage;
  }
}
