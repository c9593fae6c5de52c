/*
 * Describes a purchasable in-app item by type and price index. The second constructor fills the
 * store codes and a display name from the price index. The price, name and amount getters look up
 * that same index through the nested EnumItemType, whose constants each carry their own name and
 * amount tables but share one price table. getItemDolla maps the index to a separate float table.
 */
package com.rentevo.chickenrevolution;

public class InAppData
{
	/**
	 * Raw type code as passed in; getItemType returns it unchanged even when the enum was
	 * defaulted to GOLD.
	 */
	private int itemType;
	/**
	 * Shared index into every lookup table; GOLD covers 0 to 5.
	 */
	private int itemPriceInx;
	
	/**
	 * Supplies the tables read by getItemPrice, getItemName and getItem.
	 */
	private EnumItemType enumItemType;
	
	private int itemBuySeq; 
	private String itemCode; 
	private String itemName; 
	private String payCode;
	
	/**
	 * Keeps the caller's item code and sequence; payCode and itemName are not assigned here.
	 */
	public InAppData(String _itemCode, int _itemType, int _itemPriceIndex, int _itemBuySeq)
	{
		itemType = _itemType;
		itemPriceInx = _itemPriceIndex;
		itemCode	= _itemCode;
		itemBuySeq	= _itemBuySeq;

		switch(_itemType)
		{
			case 0:
			enumItemType = EnumItemType.GOLD;
			break;
		}
	}
	
	/**
	 * Defaults are set first, so an index outside 0 to 5 still yields a GOLD item with an empty
	 * name and null codes.
	 */
	public	InAppData(int _itemType, int _itemPriceIndex)
	{
		itemType = _itemType;
		itemPriceInx = _itemPriceIndex;
		itemBuySeq = -1;
		itemCode = null;
		itemName = "";
		enumItemType = EnumItemType.GOLD;
	
		switch(_itemType)
		{
		case 0://골드
			enumItemType = EnumItemType.GOLD;
			// Example: index 2 sets payCode "chicken_gold_30000" and itemCode "chr_30000g", and
			// getItem later returns 30000.
			switch(itemPriceInx)
			{
				
			case 0:
				payCode = "chicken_gold_5000";
				itemCode 	= "chr_3000g"; 
				itemName	= "ChickenRevolution_1100";	
				itemBuySeq	= -1;
				break;
			case 1:
				payCode = "chicken_gold_16500";
				itemCode 	= "chr_12000g"; 
				itemName	= "ChickenRevolution_3300";
				itemBuySeq	= -1;
				break;
			case 2:
				payCode = "chicken_gold_30000";
				itemCode 	= "chr_30000g";
				itemName	= "ChickenRevolution_5500";
				itemBuySeq	= -1;
				break;
			case 3:
				payCode = "chicken_gold_75000";
				itemCode 	= "chr_80000g"; 
				itemName	= "ChickenRevolution_11000";	
				itemBuySeq	= -1;
				break;
			case 4:
				payCode = "chicken_gold_270000";
				itemCode 	= "chr_300000g"; 
				itemName	= "ChickenRevolution_33000";	
				itemBuySeq	= -1;
				break;				
			case 5:
				payCode = "chicken_gold_500000";
				itemCode 	= "chr_800000g"; 
				itemName	= "ChickenRevolution_55000";	
				itemBuySeq	= -1;
				break;				
			}
			break;
		}
		
		// This second switch maps every type code, known or not, to GOLD.
		switch(_itemType)
		{
		case 0:
			enumItemType = EnumItemType.GOLD;
			break;
			
		default:
			enumItemType = EnumItemType.GOLD;
			break;
		}
	}
	

	
	/**
	 * Example: index 3 makes getPrice return 11000.
	 */
	public int getItemPrice()
	{
		return enumItemType.getPrice(itemPriceInx);
	}
	
	
	public int getItemType()
	{
		return itemType;
	}
	
	/**
	 * Reads the name from the enum table, unlike getItemName2, which returns the string set by the
	 * constructor.
	 */
	public String getItemName()
	{
		return enumItemType.getName(itemPriceInx);
	}
	public String getItemName2()
	{
		return itemName;
	}
	public String getItemCode(){
		return itemCode;
	}
	public String getPayCode(){
		return payCode;
	}
	public int getItemBuySeq(){
		return itemBuySeq;
	}
	
	public int getItem()
	{
		return enumItemType.getItem(itemPriceInx);
	}
	
	public int getItemPriceIndex(){
		return itemPriceInx;
	}
	/**
	 * Example: index 4 gives 29.99f; any index outside 0 to 5 keeps the 1000000f starting value.
	 */
	public float getItemDolla()
	{
		float _return = 1000000f;
		switch( getItemPriceIndex() )
		{
		case 0:
			_return = 0.99f;
			 
			break;
		case 1:
			_return = 2.99f;
			break;
		case 2:
			_return = 4.99f;
			break;
		case 3:
			_return =9.99f;
			break;			
		case 4:
			_return = 29.99f;
			break;
		case 5:
			_return = 49.99f;
			break;
		}
		return _return;
	}
	
	
	

		/**
		 * Each constant overrides getName and getItem with its own tables, while getPrice below is
		 * common to both.
		 */
		enum EnumItemType
		{
			GOLD
			{
				
				public String getName(int index)
				{
					String str="";
					switch(index)
					{
					case 0:
						str = "5,000 Gold";
						break;
					case 1:
						str = "16,500 Gold";
						break;
					case 2:	
						str = "30,000 Gold";
						break;
					case 3:	
						str = "75,000 Gold";
						break;
					case 4:	
						str = "270,000 Gold";
						break;
					case 5:	
						str = "500,000 Gold";
						break;
					}
					return str;
				}
				
				public int getItem(int index)
				{
					int item=0;
					switch(index)
					{
					case 0:
						item = 5000;
						break;
					case 1:
						item = 16500;
						break;
					case 2:
						item = 30000;
						break;
					case 3: 
						item = 75000;
						break;
					case 4: 
						item = 270000;
						break;
					case 5: 
						item = 500000;
						break;
					}
					
					return item;
				}				
			},
			ENCHANT
			{
				
				public String getName(int index)
				{
					// Korean or English text is chosen on every call through JNINatives.isKorean;
					// indexes 0 to 7 are covered and any other index returns an empty string.
					switch(index)
					{
					case 0:
						if(JNINatives.isKorean())return "강화석 4개";
						else return "4 Forging Stones";
					case 1: 
						if(JNINatives.isKorean())return "강화석 14개";
						else return "14 Forging Stones";
					case 2:
						if(JNINatives.isKorean())return "강화석 25개";
						else return "25 Forging Stones";
					case 3: 
						if(JNINatives.isKorean())return "강화석 60개";
						else return "60 Forging Stones";
					case 4:
						if(JNINatives.isKorean())return "강화석 140개";
						else return "140 Forging Stones";
					case 5: 
						if(JNINatives.isKorean())return "강화석 240개";
						else return "240 Forging Stones";
					case 6:
						if(JNINatives.isKorean())return "강화석 450개";
						else return "450 Forging Stones";
					case 7:	
						if(JNINatives.isKorean())return "강화석 1,000개";
						else return "1,000 Forging Stones";
					}
					
					return "";
				}
				
				// Indexes without a case return 0.
				public int getItem(int index)
				{
					int item=0;
					switch(index)
					{
					case 0:
						item = 4;
						break;
					case 1: 
						item = 14;
						break;
					case 2: 
						item = 25;
						break;
					case 3:	
						item = 60;
						break;
					case 4: 
						item = 140;
						break;
					case 5:	
						item = 240;
						break;
					case 6: 
						item = 450;
						break;
					case 7: 
						item = 1000;
						break;
					}
					
					return item;
				}				
			};
			/**
			 * Indexes 0 to 5 have prices; any other index returns 10000000.
			 */
			public int getPrice(int index)
			{
				int price;
				switch(index)
				{
				case 0:
					price = 1100;
					break;
				case 1: 
					price = 3300;
					break;
				case 2:	
					price = 5500;
					break;
				case 3:
					price = 11000;
					break;
				case 4:	
					price = 33000;
					break;
				case 5:	
					price = 55000;
					break;
					default:
					price = 10000000;
						break;
				}
				return price;
			}
			public abstract String getName(int inx);
			public abstract int getItem(int inx);
		};
}
