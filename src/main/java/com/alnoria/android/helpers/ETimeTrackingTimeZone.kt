/*
 * Maps a fixed list of time zones to four values each: a stored integer (tZValue), a standard-time
 * zone name (tZId), a display label that starts with the zone's standard UTC offset (tzDes), and a
 * tz database ID (format) of the kind accepted by java.util.TimeZone or java.time.ZoneId. NotSet
 * comes first with value 0. The values then run without gaps from 1 to 98 in declaration order, so
 * each tZValue currently equals its constant's ordinal. Constant names give the offset as four
 * digits, hhmm, with no sign, so the sign has to be read from tzDes.
 */
package com.alnoria.android.helpers

/**
 * tzDes is the only nullable field, and only NotSet holds null, so label code must guard that one
 * constant. format is empty for NotSet and for UTC1200_INTERNATIONAL_DATE_LINE_WEST, so code that
 * turns format into a zone has to check for an empty ID before the lookup.
 */
enum class ETimeTrackingTimeZone(val tZValue: Int, val tZId: String, val tzDes: String?, val format: String) {
    /**
     * Stands for "no zone chosen". Its empty tZId matches no other entry, but its empty format is
     * shared with UTC1200_INTERNATIONAL_DATE_LINE_WEST, so a search by an empty format can return
     * either constant.
     */
    NotSet(0, "", null, ""),
    /**
     * This is the -12:00 zone, yet its name reads UTC1200 just like the +12:00 entries near the
     * end. Compare UTC1200_FIJI: only tzDes tells the two signs apart.
     */
    UTC1200_INTERNATIONAL_DATE_LINE_WEST(
        1,
        "Dateline Standard Time",
        "(UTC-12:00) International Date Line West",
        ""
    ),
    /**
     * Samoa at +13:00 sits among the negative offsets, so declaration order is not sorted by
     * offset. UTC0100_CASABLANCA (+01:00, placed after the -01:00 Azores) and
     * UTC0630_YANGON_RANGOON (placed after +07:00 Novosibirsk) also break the order. To sort by
     * offset, parse tzDes rather than relying on ordinal or tZValue.
     */
    UTC1300_SAMOA(2, "Samoa Standard Time", "(UTC+13:00) Samoa", "Pacific/Apia"), UTC1100_COORDINATED_UNIVERSAL_TIME11(
        3,
        "UTC-11",
        "(UTC-11:00) Coordinated Universal Time-11",
        "Pacific/Niue"
    ),
    /**
     * US/Hawaii is an alias-style tz ID, as are US/Alaska, US/Arizona, US/East-Indiana,
     * Canada/Atlantic and Canada/Newfoundland. Comparing format by string equality with an
     * Area/City ID obtained elsewhere can therefore fail even when both name the same zone rules.
     */
    UTC1000_HAWAII(4, "Hawaiian Standard Time", "(UTC-10:00) Hawaii", "US/Hawaii"), UTC0900_ALASKA(
        5,
        "Alaskan Standard Time",
        "(UTC-09:00) Alaska",
        "US/Alaska"
    ),
    /**
     * The offset in tzDes is the standard offset only. America/Vancouver observes daylight saving,
     * so the offset actually in force at a given instant must come from the rules of the format
     * zone, not from this label.
     */
    UTC0800_PACIFIC_TIME_US_AND_CANADA(
        6,
        "Pacific Standard Time",
        "(UTC-08:00) Pacific Time US & Canada)",
        "America/Vancouver"
    ),
    UTC0800_BAJA_CALIFORNIA(7, "Pacific Standard Time Mexico", "(UTC-08:00) Baja California", "America/Tijuana"),
    UTC0700_MOUNTAIN_TIME_US_AND_CANADA(
        8,
        "Mountain Standard Time",
        "(UTC-07:00) Mountain Time US & Canada)",
        "America/Denver"
    ),
    UTC0700_CHIHUAHUA_LA_PAZ_MAZATLAN(
        9,
        "Mountain Standard Time Mexico)",
        "(UTC-07:00) Chihuahua, La Paz, Mazatlan",
        "America/Mazatlan"
    ),
    UTC0700_ARIZONA(10, "US Mountain Standard Time", "(UTC-07:00) Arizona", "US/Arizona"), UTC0600_SASKATCHEWAN(
        11,
        "Canada Central Standard Time",
        "(UTC-06:00) Saskatchewan",
        "America/Regina"
    ),
    UTC0600_GUADALAJARA_MEXICO_CITY_MONTERREY(
        12,
        "Central Standard Time Mexico)",
        "(UTC-06:00) Guadalajara, Mexico City, Monterrey",
        "America/Mexico_City"
    ),
    UTC0600_CENTRAL_TIME_US_AND_CANADA(
        13,
        "Central Standard Time",
        "(UTC-06:00) Central Time US & Canada)",
        "America/Chicago"
    ),
    UTC0600_CENTRAL_AMERICA(14, "Central America Standard Time", "(UTC-06:00) Central America", "America/Belize"),
    UTC0500_INDIANA_EAST(15, "US Eastern Standard Time", "(UTC-05:00) Indiana East", "US/East-Indiana"),
    /**
     * Looking up an entry by format can match more than one constant; see the Asia/Kamchatka
     * entries further down.
     */
    UTC0500_EASTERN_TIME_US_AND_CANADA(
        16,
        "Eastern Standard Time",
        "(UTC-05:00) Eastern Time US & Canada)",
        "America/New_York"
    ),
    UTC0500_BOGOTA_LIMA_QUITO(17, "SA Pacific Standard Time", "(UTC-05:00) Bogota, Lima, Quito", "America/Bogota"),
    UTC0400_CARACAS(18, "Venezuela Standard Time", "(UTC-04:00) Caracas", "America/Caracas"),
    UTC0400_SANTIAGO(19, "Pacific SA Standard Time", "(UTC-04:00) Santiago", "America/Santiago"),
    UTC0400_GEORGETOWN_LA_PAZ_MANAUS_SAN_JUAN(
        20,
        "SA Western Standard Time",
        "(UTC-04:00) Georgetown, La Paz, Manaus, San Juan",
        "America/Manaus"
    ),
    UTC0400_CUIABA(21, "Central Brazilian Standard Time", "(UTC-04:00) Cuiaba", "America/Cuiaba"),
    UTC0400_ATLANTIC_TIME_CANADA(
        22,
        "Atlantic Standard Time",
        "(UTC-04:00) Atlantic Time Canada)",
        "Canada/Atlantic"
    ),
    UTC0400_ASUNCION(23, "Paraguay Standard Time", "(UTC-04:00) Asuncion", "America/Asuncion"),
    /**
     * A worked example of a half-hour offset: the digits 0330 mean 3 h 30 min, and the minus sign
     * in tzDes makes it -03:30, which is -210 minutes from UTC.
     */
    UTC0330_NEWFOUNDLAND(24, "Newfoundland Standard Time", "(UTC-03:30) Newfoundland", "Canada/Newfoundland"),
    UTC0300_MONTEVIDEO(25, "Montevideo Standard Time", "(UTC-03:00) Montevideo", "America/Montevideo"),
    UTC0300_GREENLAND(26, "Greenland Standard Time", "(UTC-03:00) Greenland", "America/Godthab"),
    UTC0300_CAYENNE_FORTALEZA(
        27,
        "SA Eastern Standard Time",
        "(UTC-03:00) Cayenne, Fortaleza",
        "America/Cayenne"
    ),
    UTC0300_BUENOS_AIRES(28, "Argentina Standard Time", "(UTC-03:00) Buenos Aires", "America/Argentina/Buenos_Aires"),
    UTC0300_BRASILIA(29, "E. South America Standard Time", "(UTC-03:00) Brasilia", "America/Sao_Paulo"),
    UTC0200_MIDATLANTIC(30, "Mid-Atlantic Standard Time", "(UTC-02:00) Mid-Atlantic", "Atlantic/South_Georgia"),
    UTC0200_COORDINATED_UNIVERSAL_TIME02(
        31,
        "UTC-02",
        "(UTC-02:00) Coordinated Universal Time-02",
        "America/Noronha"
    ),
    UTC0100_CAPE_VERDE_IS_(32, "Cape Verde Standard Time", "(UTC-01:00) Cape Verde Is.", "Atlantic/Cape_Verde"),
    UTC0100_AZORES(33, "Azores Standard Time", "(UTC-01:00) Azores", "Atlantic/Azores"), UTC0100_CASABLANCA(
        34,
        "Morocco Standard Time",
        "(UTC+01:00) Casablanca",
        "Africa/Casablanca"
    ),
    /**
     * This is the only entry whose format is exactly "UTC". Its zone has a fixed offset, while the
     * next two entries share the "(UTC)" label but use zones such as Europe/London that move their
     * offset in summer.
     */
    UTC_COORDINATED_UNIVERSAL_TIME(
        35,
        "UTC",
        "(UTC) Coordinated Universal Time",
        "UTC"
    ),
    UTC_DUBLIN_EDINBURGH_LISBON_LONDON(
        36,
        "GMT Standard Time",
        "(UTC) Dublin, Edinburgh, Lisbon, London",
        "Europe/London"
    ),
    UTC_MONROVIA_REYKJAVIK(37, "Greenwich Standard Time", "(UTC) Monrovia, Reykjavik", "Africa/Monrovia"), UTC0100_AMSTERDAM_BERLIN_BERN_ROME_STOCKHOLM_VIENNA(
        38,
        "W. Europe Standard Time",
        "(UTC+01:00) Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna",
        "Europe/Amsterdam"
    ),
    UTC0100_BELGRADE_BRATISLAVA_BUDAPEST_LJUBLJANA_PRAGUE(
        39,
        "Central Europe Standard Time",
        "(UTC+01:00) Belgrade, Bratislava, Budapest, Ljubljana, Prague",
        "Europe/Bratislava"
    ),
    UTC0100_BRUSSELS_COPENHAGEN_MADRID_PARIS(
        40,
        "Romance Standard Time",
        "(UTC+01:00) Brussels, Copenhagen, Madrid, Paris",
        "Europe/Brussels"
    ),
    UTC0100_SARAJEVO_SKOPJE_WARSAW_ZAGREB(
        41,
        "Central European Standard Time",
        "(UTC+01:00) Sarajevo, Skopje, Warsaw, Zagreb",
        "Europe/Sarajevo"
    ),
    UTC0100_WEST_CENTRAL_AFRICA(42, "W. Central Africa Standard Time", "(UTC+01:00) West Central Africa", "Africa/Ndjamena"),
    UTC0100_WINDHOEK(43, "Namibia Standard Time", "(UTC+01:00) Windhoek", "Africa/Windhoek"), UTC0200_AMMAN(
        44,
        "Jordan Standard Time",
        "(UTC+02:00) Amman",
        "Asia/Amman"
    ),
    UTC0200_ATHENS_BUCHAREST_ISTANBUL(
        45,
        "GTB Standard Time",
        "(UTC+02:00) Athens, Bucharest, Istanbul",
        "Europe/Istanbul"
    ),
    UTC0200_BEIRUT(46, "Middle East Standard Time", "(UTC+02:00) Beirut", "Asia/Beirut"), UTC0200_CAIRO(
        47,
        "Egypt Standard Time",
        "(UTC+02:00) Cairo",
        "Africa/Cairo"
    ),
    UTC0200_DAMASCUS(48, "Syria Standard Time", "(UTC+02:00) Damascus", "Asia/Damascus"), UTC0200_HARARE_PRETORIA(
        49,
        "South Africa Standard Time",
        "(UTC+02:00) Harare, Pretoria",
        "Africa/Harare"
    ),
    UTC0200_HELSINKI_KYIV_RIGA_SOFIA_TALLINN_VILNIUS(
        50,
        "FLE Standard Time",
        "(UTC+02:00) Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius",
        "Europe/Helsinki"
    ),
    UTC0200_JERUSALEM(51, "Israel Standard Time", "(UTC+02:00) Jerusalem", "Asia/Jerusalem"), UTC0200_MINSK(
        52,
        "E. Europe Standard Time",
        "(UTC+02:00) Minsk",
        "Europe/Minsk"
    ),
    UTC0300_BAGHDAD(53, "Arabic Standard Time", "(UTC+03:00) Baghdad", "Asia/Baghdad"), UTC0300_KUWAIT_RIYADH(
        54,
        "Arab Standard Time",
        "(UTC+03:00) Kuwait, Riyadh",
        "Asia/Kuwait"
    ),
    UTC0300_MOSCOW_ST_PETERSBURG_VOLGOGRAD(
        55,
        "Russian Standard Time",
        "(UTC+03:00) Moscow, St. Petersburg, Volgograd",
        "Europe/Moscow"
    ),
    UTC0300_NAIROBI(56, "E. Africa Standard Time", "(UTC+03:00) Nairobi", "Africa/Nairobi"), UTC0330_TEHRAN(
        57,
        "Iran Standard Time",
        "(UTC+03:30) Tehran",
        "Asia/Tehran"
    ),
    UTC0400_ABU_DHABI_MUSCAT(58, "Arabian Standard Time", "(UTC+04:00) Abu Dhabi, Muscat", "Asia/Dubai"),
    UTC0400_BAKU(59, "Azerbaijan Standard Time", "(UTC+04:00) Baku", "Asia/Baku"), UTC0400_PORT_LOUIS(
        60,
        "Mauritius Standard Time",
        "(UTC+04:00) Port Louis",
        "Indian/Mauritius"
    ),
    UTC0400_TBILISI(61, "Georgian Standard Time", "(UTC+04:00) Tbilisi", "Asia/Tbilisi"), UTC0400_YEREVAN(
        62,
        "Caucasus Standard Time",
        "(UTC+04:00) Yerevan",
        "Asia/Yerevan"
    ),
    UTC0430_KABUL(63, "Afghanistan Standard Time", "(UTC+04:30) Kabul", "Asia/Kabul"), UTC0500_EKATERINBURG(
        64,
        "Ekaterinburg Standard Time",
        "(UTC+05:00) Ekaterinburg",
        "Asia/Yekaterinburg"
    ),
    UTC0500_ISLAMABAD_KARACHI(
        65,
        "Pakistan Standard Time",
        "(UTC+05:00) Islamabad, Karachi",
        "Asia/Karachi"
    ),
    UTC0500_TASHKENT(66, "West Asia Standard Time", "(UTC+05:00) Tashkent", "Asia/Tashkent"), UTC0530_CHENNAI_KOLKATA_MUMBAI_NEW_DELHI(
        67,
        "India Standard Time",
        "(UTC+05:30) Chennai, Kolkata, Mumbai, New Delhi",
        "Asia/Kolkata"
    ),
    UTC0530_SRI_JAYAWARDENEPURA(68, "Sri Lanka Standard Time", "(UTC+05:30) Sri Jayawardenepura", "Asia/Colombo"),
    /**
     * The digits 0545 mean 5 h 45 min, or +345 minutes. This is the only offset in the list that
     * is not a whole or half hour, so code that assumes 30-minute steps breaks here.
     */
    UTC0545_KATHMANDU(69, "Nepal Standard Time", "(UTC+05:45) Kathmandu", "Asia/Kathmandu"), UTC0600_ASTANA(
        70,
        "Central Asia Standard Time",
        "(UTC+06:00) Astana",
        "Asia/Almaty"
    ),
    UTC0600_DHAKA(71, "Bangladesh Standard Time", "(UTC+06:00) Dhaka", "Asia/Dhaka"), UTC0700_NOVOSIBIRSK(
        72,
        "N. Central Asia Standard Time",
        "(UTC+07:00) Novosibirsk",
        "Asia/Novosibirsk"
    ),
    UTC0630_YANGON_RANGOON(73, "Myanmar Standard Time", "(UTC+06:30) Yangon Rangoon)", "Asia/Yangon"),
    UTC0700_BANGKOK_HANOI_JAKARTA(
        74,
        "SE Asia Standard Time",
        "(UTC+07:00) Bangkok, Hanoi, Jakarta",
        "Asia/Bangkok"
    ),
    UTC0700_KRASNOYARSK(75, "North Asia Standard Time", "(UTC+07:00) Krasnoyarsk", "Asia/Krasnoyarsk"),
    UTC0800_BEIJING_CHONGQING_HONG_KONG_URUMQI(
        76,
        "China Standard Time",
        "(UTC+08:00) Beijing, Chongqing, Hong Kong, Urumqi",
        "Asia/Shanghai"
    ),
    UTC0800_IRKUTSK(77, "North Asia East Standard Time", "(UTC+08:00) Irkutsk", "Asia/Irkutsk"), UTC0800_KUALA_LUMPUR_SINGAPORE(
        78,
        "Singapore Standard Time",
        "(UTC+08:00) Kuala Lumpur, Singapore",
        "Asia/Singapore"
    ),
    UTC0800_PERTH(79, "W. Australia Standard Time", "(UTC+08:00) Perth", "Australia/Perth"), UTC0800_TAIPEI(
        80,
        "Taipei Standard Time",
        "(UTC+08:00) Taipei",
        "Asia/Taipei"
    ),
    UTC0800_ULAANBAATAR(81, "Ulaanbaatar Standard Time", "(UTC+08:00) Ulaanbaatar", "Asia/Ulaanbaatar"),
    UTC0900_OSAKA_SAPPORO_TOKYO(82, "Tokyo Standard Time", "(UTC+09:00) Osaka, Sapporo, Tokyo", "Asia/Tokyo"),
    UTC0900_SEOUL(83, "Korea Standard Time", "(UTC+09:00) Seoul", "Asia/Seoul"), UTC0900_YAKUTSK(
        84,
        "Yakutsk Standard Time",
        "(UTC+09:00) Yakutsk",
        "Asia/Yakutsk"
    ),
    /**
     * The digits 0930 mean +9 h 30 min, or +570 minutes. UTC0930_DARWIN on the next line shares
     * this standard offset, but Australia/Adelaide has different zone rules from Australia/Darwin.
     */
    UTC0930_ADELAIDE(85, "Cen. Australia Standard Time", "(UTC+09:30) Adelaide", "Australia/Adelaide"),
    UTC0930_DARWIN(86, "AUS Central Standard Time", "(UTC+09:30) Darwin", "Australia/Darwin"), UTC1000_BRISBANE(
        87,
        "E. Australia Standard Time",
        "(UTC+10:00) Brisbane",
        "Australia/Brisbane"
    ),
    UTC1000_CANBERRA_MELBOURNE_SYDNEY(
        88,
        "AUS Eastern Standard Time",
        "(UTC+10:00) Canberra, Melbourne, Sydney",
        "Australia/Melbourne"
    ),
    UTC1000_GUAM_PORT_MORESBY(89, "West Pacific Standard Time", "(UTC+10:00) Guam, Port Moresby", "Pacific/Port_Moresby"),
    UTC1000_HOBART(90, "Tasmania Standard Time", "(UTC+10:00) Hobart", "Australia/Hobart"), UTC1000_VLADIVOSTOK(
        91,
        "Vladivostok Standard Time",
        "(UTC+10:00) Vladivostok",
        "Asia/Vladivostok"
    ),
    UTC1100_MAGADAN(92, "Magadan Standard Time", "(UTC+11:00) Magadan", "Asia/Magadan"), UTC1100_SOLOMON_IS_NEW_CALEDONIA(
        93,
        "Central Pacific Standard Time",
        "(UTC+11:00) Solomon Is., New Caledonia",
        "Pacific/Noumea"
    ),
    UTC1200_AUCKLAND_WELLINGTON(
        94,
        "New Zealand Standard Time",
        "(UTC+12:00) Auckland, Wellington",
        "Pacific/Auckland"
    ),
    /**
     * This entry has the same format as UTC1200_PETROPAVLOVSKKAMCHATSKY_OLD. A search in
     * declaration order that stops at the first match therefore returns this constant, with
     * tZValue 95, never the other one, with tZValue 97.
     */
    UTC1200_COORDINATED_UNIVERSAL_TIME12(95, "UTC+12", "(UTC+12:00) Coordinated Universal Time+12", "Asia/Kamchatka"),
    UTC1200_FIJI(96, "Fiji Standard Time", "(UTC+12:00) Fiji", "Pacific/Fiji"), UTC1200_PETROPAVLOVSKKAMCHATSKY_OLD(
        97,
        "Kamchatka Standard Time",
        "(UTC+12:00) Petropavlovsk-Kamchatsky - Old",
        "Asia/Kamchatka"
    ),
    /**
     * Nuku'alofa has the highest tZValue, 98. An array indexed by tZValue therefore needs 99
     * slots, counting NotSet at index 0.
     */
    UTC1300_NUKUALOFA(98, "Tonga Standard Time", "(UTC+13:00) Nuku'alofa", "Pacific/Tongatapu");
}
