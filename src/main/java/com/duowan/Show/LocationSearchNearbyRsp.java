/*
 * Holds a response made of a next-page token string and a list of SearchNearbyInfo entries, moved
 * to and from JCE format under tags 0 and 1. To decode the list, readFrom hands the stream a
 * static prototype list whose single sample element shows the element type. That prototype is
 * built on the first read and shared by all instances afterward. writeTo leaves out either field
 * when it is null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LocationSearchNearbyRsp
  extends JceStruct
  implements Cloneable
{
  // Prototype list (with one sample element) handed to the stream when reading the place list
  static ArrayList<SearchNearbyInfo> cache_vPlaceList;
  public String sNextPageToken = "";
  /**
   * The list starts as null rather than empty, so getVPlaceList returns null until a list is set
   * or read.
   */
  public ArrayList<SearchNearbyInfo> vPlaceList = null;
  
  public LocationSearchNearbyRsp()
  {
    setSNextPageToken(this.sNextPageToken);
    setVPlaceList(this.vPlaceList);
  }
  
  /**
   * The setter keeps the caller's list reference itself, so later changes to that list show
   * through this response.
   */
  public LocationSearchNearbyRsp(String paramString, ArrayList<SearchNearbyInfo> paramArrayList)
  {
    setSNextPageToken(paramString);
    setVPlaceList(paramArrayList);
  }
  
  public String className()
  {
    return "Show.LocationSearchNearbyRsp";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.sNextPageToken, "sNextPageToken");
    localJceDisplayer.display(this.vPlaceList, "vPlaceList");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LocationSearchNearbyRsp localLocationSearchNearbyRsp = (LocationSearchNearbyRsp)paramObject;
    // Both fields go through JceUtil.equals as Objects, so the list comparison is delegated to
    // that utility.
    return (JceUtil.equals((Object)this.sNextPageToken, (Object)localLocationSearchNearbyRsp.sNextPageToken)) && (JceUtil.equals((Object)this.vPlaceList, (Object)localLocationSearchNearbyRsp.vPlaceList));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Show.LocationSearchNearbyRsp";
  }
  
  public String getSNextPageToken()
  {
    return this.sNextPageToken;
  }
  
  public ArrayList<SearchNearbyInfo> getVPlaceList()
  {
    return this.vPlaceList;
  }
  
  // No key fields are defined, so hashing only reports the problem and yields 0
  public int hashCode()
  {
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return i;
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    setSNextPageToken(paramJceInputStream.readString(0, false));
    // Generic type erasure leaves an ArrayList with no element type at runtime, so the one
    // SearchNearbyInfo added here is what tells the stream what to build.
    if (cache_vPlaceList == null)
    {
      cache_vPlaceList = new ArrayList<>();
      SearchNearbyInfo localSearchNearbyInfo = new SearchNearbyInfo();
      cache_vPlaceList.add(localSearchNearbyInfo);
    }
    // The cast to a raw ArrayList is unchecked, and the field receives whatever list the stream
    // returns for tag 1.
    setVPlaceList((ArrayList)paramJceInputStream.read((Object)cache_vPlaceList, 1, false));
  }
  
  public void setSNextPageToken(String paramString)
  {
    this.sNextPageToken = paramString;
  }
  
  public void setVPlaceList(ArrayList<SearchNearbyInfo> paramArrayList)
  {
    this.vPlaceList = paramArrayList;
  }
  
  public Object clone()
  {
    try
    {
      // The clone is shallow and shares the same list object, so editing the list through one
      // instance affects the other.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Each field is written only when non-null; a null list leaves tag 1 out while tag 0 can still
    // be written.
    if (this.sNextPageToken != null) {
      paramJceOutputStream.write(this.sNextPageToken, 0);
    }
    if (this.vPlaceList != null) {
      paramJceOutputStream.write(this.vPlaceList, 1);
    }
  }
}
