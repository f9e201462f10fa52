/*
 * Describes one SKU with 21 fields: ids, names, prices, category ids, nested Stock and
 * PurchaseLimit structs, purchase flags and online and offline times. writeTo encodes the fields
 * under tags 0 through 20 in declaration order and skips any null string or struct. readFrom
 * decodes the same tags, using static template objects to name the nested struct types. display
 * renders every field by name, and equals compares all of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Sku extends JceStruct implements Cloneable {
	public Sku() {
	}

	/**
	 * Assigns every field in tag order, and stock and purchaseLimit keep the references passed in.
	 */
	public Sku(long skuId, String name, String imageUrl, int price, long timeout, boolean owned, long goodsId, int goodsType, int categoryId, int categoryId2, int categoryId3, String introduction, Stock stock, PurchaseLimit purchaseLimit, String skuCode, String title, int diamondPrice, boolean purchasable, int coinId, long onlineTime, long offlineTime) {
		this.skuId = skuId;
		this.name = name;
		this.imageUrl = imageUrl;
		this.price = price;
		this.timeout = timeout;
		this.owned = owned;
		this.goodsId = goodsId;
		this.goodsType = goodsType;
		this.categoryId = categoryId;
		this.categoryId2 = categoryId2;
		this.categoryId3 = categoryId3;
		this.introduction = introduction;
		this.stock = stock;
		this.purchaseLimit = purchaseLimit;
		this.skuCode = skuCode;
		this.title = title;
		this.diamondPrice = diamondPrice;
		this.purchasable = purchasable;
		this.coinId = coinId;
		this.onlineTime = onlineTime;
		this.offlineTime = offlineTime;
	}

	public long getSkuId() {
		return skuId;
	}

	public void setSkuId(long skuId) {
		this.skuId = skuId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public boolean getOwned() {
		return owned;
	}

	public void setOwned(boolean owned) {
		this.owned = owned;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategoryId2() {
		return categoryId2;
	}

	public void setCategoryId2(int categoryId2) {
		this.categoryId2 = categoryId2;
	}

	public int getCategoryId3() {
		return categoryId3;
	}

	public void setCategoryId3(int categoryId3) {
		this.categoryId3 = categoryId3;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public PurchaseLimit getPurchaseLimit() {
		return purchaseLimit;
	}

	public void setPurchaseLimit(PurchaseLimit purchaseLimit) {
		this.purchaseLimit = purchaseLimit;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDiamondPrice() {
		return diamondPrice;
	}

	public void setDiamondPrice(int diamondPrice) {
		this.diamondPrice = diamondPrice;
	}

	public boolean getPurchasable() {
		return purchasable;
	}

	public void setPurchasable(boolean purchasable) {
		this.purchasable = purchasable;
	}

	public int getCoinId() {
		return coinId;
	}

	public void setCoinId(int coinId) {
		this.coinId = coinId;
	}

	public long getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(long onlineTime) {
		this.onlineTime = onlineTime;
	}

	public long getOfflineTime() {
		return offlineTime;
	}

	public void setOfflineTime(long offlineTime) {
		this.offlineTime = offlineTime;
	}

	/**
	 * Compares all 21 fields. Strings are cast to Object so the object overload of JceUtil.equals
	 * is used.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		Sku t = (Sku) o;
		return (JceUtil.equals(skuId, t.skuId)
				&& JceUtil.equals((Object) name, (Object) t.name)
				&& JceUtil.equals((Object) imageUrl, (Object) t.imageUrl)
				&& JceUtil.equals(price, t.price)
				&& JceUtil.equals(timeout, t.timeout)
				&& JceUtil.equals(owned, t.owned)
				&& JceUtil.equals(goodsId, t.goodsId)
				&& JceUtil.equals(goodsType, t.goodsType)
				&& JceUtil.equals(categoryId, t.categoryId)
				&& JceUtil.equals(categoryId2, t.categoryId2)
				&& JceUtil.equals(categoryId3, t.categoryId3)
				&& JceUtil.equals((Object) introduction, (Object) t.introduction)
				&& JceUtil.equals(stock, t.stock)
				&& JceUtil.equals(purchaseLimit, t.purchaseLimit)
				&& JceUtil.equals((Object) skuCode, (Object) t.skuCode)
				&& JceUtil.equals((Object) title, (Object) t.title)
				&& JceUtil.equals(diamondPrice, t.diamondPrice)
				&& JceUtil.equals(purchasable, t.purchasable)
				&& JceUtil.equals(coinId, t.coinId)
				&& JceUtil.equals(onlineTime, t.onlineTime)
				&& JceUtil.equals(offlineTime, t.offlineTime));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes fields in ascending tag order from 0 to 20. Primitives are always written, but the
	 * five strings and the two structs are written only when non-null, so a null field is left out
	 * of the encoded message.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(skuId, 0);
		// name starts as an empty string, so it is written unless a caller sets it to null.
		if (null != name) {
			_os.write(name, 1);
		}
		if (null != imageUrl) {
			_os.write(imageUrl, 2);
		}
		_os.write(price, 3);
		_os.write(timeout, 4);
		_os.write(owned, 5);
		_os.write(goodsId, 6);
		_os.write(goodsType, 7);
		_os.write(categoryId, 8);
		_os.write(categoryId2, 9);
		_os.write(categoryId3, 10);
		if (null != introduction) {
			_os.write(introduction, 11);
		}
		// stock and purchaseLimit start as null, so tags 12 and 13 are left out unless a caller
		// supplies them.
		if (null != stock) {
			_os.write(stock, 12);
		}
		if (null != purchaseLimit) {
			_os.write(purchaseLimit, 13);
		}
		if (null != skuCode) {
			_os.write(skuCode, 14);
		}
		if (null != title) {
			_os.write(title, 15);
		}
		_os.write(diamondPrice, 16);
		_os.write(purchasable, 17);
		_os.write(coinId, 18);
		_os.write(onlineTime, 19);
		_os.write(offlineTime, 20);
	}

	/**
	 * These are templates passed to the input stream in readFrom so it knows which struct types to
	 * decode under tags 12 and 13. Being static, they are shared by all Sku objects.
	 */
	static Stock cache_stock = new Stock();
	static PurchaseLimit cache_purchaseLimit = new PurchaseLimit();
	static int cache_coinId = 0;

	/**
	 * Returns the short module-qualified name, while fullClassName returns the Java package path.
	 */
	public String className() {
		return "hcg.Sku";
	}

	/**
	 * Reads tags 0 to 20 with required set to false, so any missing tag is tolerated. Primitive
	 * reads pass the current field as default and leave it unchanged when its tag is absent.
	 * Strings go through readString, and the nested structs use the static templates.
	 */
	public void readFrom(JceInputStream _is) {
		this.skuId = _is.read(skuId, 0, false);
		// readString takes no default value, unlike the primitive reads around it.
		this.name = _is.readString(1, false);
		this.imageUrl = _is.readString(2, false);
		this.price = _is.read(price, 3, false);
		this.timeout = _is.read(timeout, 4, false);
		this.owned = _is.read(owned, 5, false);
		this.goodsId = _is.read(goodsId, 6, false);
		this.goodsType = _is.read(goodsType, 7, false);
		this.categoryId = _is.read(categoryId, 8, false);
		this.categoryId2 = _is.read(categoryId2, 9, false);
		this.categoryId3 = _is.read(categoryId3, 10, false);
		this.introduction = _is.readString(11, false);
		// The template only names the type to decode, and the decoded result is assigned to
		// this.stock.
		this.stock = _is.read(cache_stock, 12, false);
		this.purchaseLimit = _is.read(cache_purchaseLimit, 13, false);
		this.skuCode = _is.readString(14, false);
		this.title = _is.readString(15, false);
		this.diamondPrice = _is.read(diamondPrice, 16, false);
		this.purchasable = _is.read(purchasable, 17, false);
		this.coinId = _is.read(coinId, 18, false);
		this.onlineTime = _is.read(onlineTime, 19, false);
		this.offlineTime = _is.read(offlineTime, 20, false);
	}

	/**
	 * Prints each field with its label into the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(skuId, "skuId");
		_ds.display(name, "name");
		_ds.display(imageUrl, "imageUrl");
		_ds.display(price, "price");
		_ds.display(timeout, "timeout");
		_ds.display(owned, "owned");
		_ds.display(goodsId, "goodsId");
		_ds.display(goodsType, "goodsType");
		_ds.display(categoryId, "categoryId");
		_ds.display(categoryId2, "categoryId2");
		_ds.display(categoryId3, "categoryId3");
		_ds.display(introduction, "introduction");
		_ds.display(stock, "stock");
		_ds.display(purchaseLimit, "purchaseLimit");
		_ds.display(skuCode, "skuCode");
		_ds.display(title, "title");
		_ds.display(diamondPrice, "diamondPrice");
		_ds.display(purchasable, "purchasable");
		_ds.display(coinId, "coinId");
		_ds.display(onlineTime, "onlineTime");
		_ds.display(offlineTime, "offlineTime");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.Sku";
	}

	/**
	 * The defaults below are what the no-arg constructor yields and what primitive reads fall back
	 * to on a fresh object when a tag is missing. For example, purchasable starts true, so a new
	 * Sku decoding a message without tag 17 stays purchasable.
	 */
	public long 	skuId = 0;
	public String 	name = "";
	public String 	imageUrl = "";
	public int 	price = 0;
	public long 	timeout = 0;
	public boolean 	owned = false;
	public long 	goodsId = 0;
	public int 	goodsType = 0;
	public int 	categoryId = 0;
	public int 	categoryId2 = 0;
	public int 	categoryId3 = 0;
	public String 	introduction = "";
	/**
	 * The nested structs start null, unlike the strings, which start empty.
	 */
	public Stock 	stock = null;
	public PurchaseLimit 	purchaseLimit = null;
	public String 	skuCode = "";
	public String 	title = "";
	public int 	diamondPrice = 0;
	public boolean 	purchasable = true;
	public int 	coinId = 0;
	public long 	onlineTime = 0;
	public long 	offlineTime = 0;

}
