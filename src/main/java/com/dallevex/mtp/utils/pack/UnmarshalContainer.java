package com.dallevex.mtp.utils.pack;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 解码容器类
 */
public class UnmarshalContainer {

	/**
	 * 解码Uint8列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readUint8List(Unpack unpack, Collection<Uint8> collection) {
		// Every list and map here starts with a 32-bit little-endian element count; the count is
		// read before any element, so the stream order must match the encoder.
		Uint32 size = unpack.readUint32();
		// intValue() is evaluated on each pass; a count that converts to zero or a negative int
		// reads nothing and leaves the collection unchanged.
		for (int i = 0; i < size.intValue(); i++) {
			// Elements are appended to whatever the caller's collection already holds; nothing is
			// cleared first.
			collection.add(unpack.readUint8());
		}
	}

	/**
	 * 解码Uint16列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readUint16List(Unpack unpack,
			Collection<Uint16> collection) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); i++) {
			collection.add(unpack.readUint16());
		}
	}

	/**
	 * 解码Uint32列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readUint32List(Unpack unpack,
			Collection<Uint32> collection) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			collection.add(unpack.readUint32());
		}
	}

	/**
	 * 解码String列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readStringList(Unpack unpack,
			Collection<String> collection) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); i++) {
			collection.add(unpack.readString());
		}
	}

	/**
	 * 解码数据列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readBytesList(Unpack unpack,
			Collection<byte[]> collection) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			collection.add(unpack.readBytes());
		}
	}

	/**
	 * 解码uint64列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readUint64List(Unpack unpack,
			Collection<Uint64> collection) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			collection.add(unpack.readUint64());
		}
	}

    /**
     * 解码可编码对象列表
     * 
     * @param unpack
     *            解码器
     * @param collection
     *            保存结果的列表
     * @param clazz
     *            要解码的对象实现类
     */
	public static void readMarshallableList(Unpack unpack,
			Collection collection, Class<? extends Marshallable> clazz) {
		Uint32 size = unpack.readUint32();
		
		try {
			for (int i = 0; i < size.intValue(); i++) {
				// Each element needs an accessible no-argument constructor; otherwise the
				// reflective failure is rethrown as UnpackException and earlier elements stay in
				// the collection.
				Marshallable entity = clazz.newInstance();
				// The entity consumes its own bytes from the same decoder, so the next element
				// starts where this unmarshal stopped.
				entity.unmarshal(unpack);
				collection.add(entity);
			}
		} catch (IllegalAccessException e) {
			throw new UnpackException(e);
		} catch (InstantiationException e) {
			throw new UnpackException(e);
		}
	}

    /**
     * 解码Map数组列表
     * 
     * @param unpack
     *            解码器
     * @param collection
     *            保存结果的列表
     */
	public static void readStringMapList(Unpack unpack,
			Collection<Map<String, String>> collection) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			// A fresh map per element keeps entries from one element out of the next.
			Map<String, String> entity = new HashMap<String, String>();
			UnmarshalContainer.readStringMap(unpack, entity);
			collection.add(entity);
		}
	}

	/**
	 * 解码Map数组列表
	 * @param unpack
	 *            解码器
	 * @param collection
	 *            保存结果的列表
	 */
	public static void readUint32StringMapList(Unpack unpack,
			Collection<Map<Uint32, String>> collection) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			Map<Uint32, String> entity = new HashMap<Uint32, String>();
			UnmarshalContainer.readUint32StringMap(unpack, entity);
			collection.add(entity);
		}
	}

	/**
	 * 解码Map[Uint8]Uint32
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readUint8Uint32Map(Unpack unpack, Map<Uint8, Uint32> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			// The key is read before the value because Java evaluates arguments left to right;
			// that order is the wire order of each pair.
			map.put(unpack.readUint8(), unpack.readUint32());
		}
	}

    /**
     * 解码Map[Uint16]Uint32
     * 
     * @param unpack
     *            解码器
     * @param map
     *            保存结果的Map
     */
	public static void readUint16Uint32Map(Unpack unpack,
			Map<Uint16, Uint32> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readUint16(), unpack.readUint32());
		}
	}

	/**
	 * 解码Map[Uint32]Uint32
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readUint32Uint32Map(Unpack unpack,
			Map<Uint32, Uint32> map) {
		Uint32 size = unpack.readUint32();

		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readUint32(), unpack.readUint32());
		}
	}

	/**
	 * 解码Map[Uint32]String
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readUint32StringMap(Unpack unpack,
			Map<Uint32, String> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			// A repeated key on the wire overwrites the earlier value, so the map can end up
			// smaller than the count read.
			map.put(unpack.readUint32(), unpack.readString());
		}
	}

    /**
     * 解码Map[Uint16]String
     * 
     * @param unpack
     *            解码器
     * @param map
     *            保存结果的Map
     */
	public static void readUint16StringMap(Unpack unpack,
			Map<Uint16, String> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readUint16(), unpack.readString());
		}
	}

	/**
	 * 解码Map[Uint32]Bytes
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readUint32BytesMap(Unpack unpack,
			Map<Uint32, byte[]> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readUint32(), unpack.readBytes());
		}
	}

    /**
     * 解码Map[String]String
     * 
     * @param unpack
     *            解码器
     * @param map
     *            保存结果的Map
     */
	public static void readStringMap(Unpack unpack, Map<String, String> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readString(), unpack.readString());
		}
	}

	/**
	 * 解码Map[Bytes]Bytes
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readBytesMap(Unpack unpack, Map<byte[], byte[]> map) {
		Uint32 size = unpack.readUint32();

		for (int i = 0; i < size.intValue(); i++) {
			// byte[] keys use identity equality, so equal key bytes never merge and each pair
			// becomes its own entry.
			map.put(unpack.readBytes(), unpack.readBytes());
		}
	}

    /**
     * 解码Map[String]Uint32
     * 
     * @param unpack
     *            解码器
     * @param map
     *            保存结果的Map
     */
	public static void readStringUint32Map(Unpack unpack,
			Map<String, Uint32> map) {
		Uint32 size = unpack.readUint32();
		
		for (int i = 0; i < size.intValue(); i++) {
			map.put(unpack.readString(), unpack.readUint32());
		}
	}

	/**
	 * 解码Map[Bytes]Uint32
	 * @param unpack
	 *            解码器
	 * @param map
	 *            保存结果的Map
	 */
	public static void readBytesUint32Map(Unpack unpack,
			Map<byte[], Uint32> map) {
		Uint32 size = unpack.readUint32();

		for (int i = 0; i < size.intValue(); i++) {
			// Same identity-key behaviour as the bytes map: lookups need the very array instance
			// that was read.
			map.put(unpack.readBytes(), unpack.readUint32());
		}
	}
}
