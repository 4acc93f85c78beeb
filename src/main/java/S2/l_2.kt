package S2

typealias l_2 = layouts.SelectableInfo
